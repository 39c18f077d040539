/*
 * A horizontal bar of six buttons that inflates its layout in initViews and gives each button a
 * click listener carrying that button's index. setButtonFocused moves the selected look from one
 * button to another and remembers the current one in focusedIndex. notifySelected lets those
 * listeners pass a click on to the base view's listeners.
 */
package com.baidu.common.ui.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;

import unnamed.BaseLinearLayoutView;
import unnamed.BelleSelectBarClickListener;
import unnamed.LayoutIds;
import unnamed.ResourceIds;
import unnamed.ViewIds;

public class BelleSelectBar extends BaseLinearLayoutView {
    private int buttonCount;
    private Button buttons[];
    private int buttonIds[];
    /**
     * -1 means no button has been selected yet, so the first setButtonFocused call has nothing to
     * deselect.
     */
    private int focusedIndex = -1;
    private static int selectImageIds[];

    // Lets the button click listeners forward an event to the base view.
    public static void notifySelected(BelleSelectBar bar, Object o) {
        bar.notifyListener(o);
    }

    public BelleSelectBar(Context context) {
        super(context);
    }

    public BelleSelectBar(Context context, AttributeSet attributeset) {
        super(context, attributeset);
    }

    @Override
    protected final void initViews() {
        LayoutInflater layoutinflater = (LayoutInflater)getContext().getSystemService("layout_inflater");
        layoutinflater.inflate(LayoutIds.belleselectbar, this, true);
        // buttonCount sizes the buttons array, and the loop below walks that array's length to
        // index buttonIds, so it must match the six ids listed here.
        buttonCount = 6;
        buttonIds = (new int[] {
            ViewIds.btnBelleBarButton0, ViewIds.btnBelleBarButton1, ViewIds.btnBelleBarButton2, ViewIds.btnBelleBarButton3, ViewIds.btnBelleBarButton4, ViewIds.btnBelleBarButton5
        });
        selectImageIds = (new int[] {
            ResourceIds.app_belle_sel_0, ResourceIds.app_belle_sel_1, ResourceIds.app_belle_sel_2, ResourceIds.app_belle_sel_3, ResourceIds.app_belle_sel_4, ResourceIds.app_belle_sel_5
        });
        buttons = new Button[buttonCount];
        // Each listener is built with its button's position, 0 to 5, so a click can be reported by
        // index.
        for (int i = 0; i < buttons.length; i++) {
            ((Button)findViewById(buttonIds[i])).setOnClickListener(new BelleSelectBarClickListener(this,i));
        }

    }
    /**
     * buttonIndex must be 0 to 5, or buttonIds overflows. Example: with focusedIndex 2, a call
     * with 4 selects button 4, deselects button 2 and stores 4. A second call with 4 only selects
     * button 4 again.
     */
    public void setButtonFocused(int buttonIndex) {
        Button button = (Button)findViewById(buttonIds[buttonIndex]);
        button.setSelected(true);
        if(focusedIndex == -1)focusedIndex = buttonIndex;
        else if(focusedIndex != buttonIndex){
           button = (Button)findViewById(buttonIds[focusedIndex]);
           button.setSelected(false);
           focusedIndex = buttonIndex;
        }
   }
    
}
