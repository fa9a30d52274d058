// Stand-in for the data binding runtime library (android.databinding), written from the calls of
// the generated binding classes in this app. The data binding compiler would generate this
// interface with one getter per class of binding adapters; this app's layouts use none.
package android.databinding;

public interface DataBindingComponent {
}
