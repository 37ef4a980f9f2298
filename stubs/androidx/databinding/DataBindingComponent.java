// Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime, not served): the marker type
// the generated bindings pass around; this app declares no binding adapters that need an instance.
package androidx.databinding;

public interface DataBindingComponent {
}
