// Stands in for the list view: a real ListView with a selector state s.
package j;

import android.content.Context;
import android.widget.ListView;

public class B_2 extends ListView {

    public Object s;

    public B_2(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
