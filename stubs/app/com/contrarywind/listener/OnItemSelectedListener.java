// Stand-in for com.contrarywind.listener.OnItemSelectedListener (Android-PickerView wheelview, not served by any registry).
package com.contrarywind.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
