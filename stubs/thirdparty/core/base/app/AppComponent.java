// Stand-in for the app-wide component type named by App.component (outside name, no library serves it).
package thirdparty.core.base.app;

public interface AppComponent {
}
