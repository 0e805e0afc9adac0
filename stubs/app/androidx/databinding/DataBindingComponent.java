// Stand-in for androidx.databinding:databinding-runtime (served in no version): the component type
// the hand-kept bindings pass around. The app declares no binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
