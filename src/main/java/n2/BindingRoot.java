// View-binding interface used by the generated binding classes (same contract as androidx.viewbinding.ViewBinding).
package n2;

public interface BindingRoot extends androidx.viewbinding.ViewBinding {
}
