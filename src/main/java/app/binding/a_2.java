// View-binding interface used by the generated binding classes (same contract as androidx.viewbinding.ViewBinding).
package app.binding;

public interface a_2 extends androidx.viewbinding.ViewBinding {
}
