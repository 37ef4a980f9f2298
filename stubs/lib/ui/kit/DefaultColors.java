// Stand-in for the default tab tint colours (outside name, no library serves it).
package lib.ui.kit;

public final class DefaultColors {
    public static int normalTint = 0xFF999999;
    public static int selectedTint = 0xFF333333;
}
