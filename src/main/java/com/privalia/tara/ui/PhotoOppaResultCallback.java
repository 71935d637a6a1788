/*
 * Applies the server's reply to a love toggle: it takes the new count from the returned
 * ChooseData, updates the flag and redraws the interaction views.
 */
package com.privalia.tara.ui;

import com.privalia.tara.api.callback.Callback;
import com.privalia.tara.data.ChooseData;

final class PhotoOppaResultCallback implements Callback {
    final PhotoOppaClickListener oppaClickListener;

    PhotoOppaResultCallback(PhotoOppaClickListener oppaClickListener) {
        this.oppaClickListener = oppaClickListener;
    }

    @Override
    public void onResult(Object data) {
        ChooseData chooseData = (ChooseData) data;
        oppaClickListener.activity.contentData.getChoose().setOppaCount(chooseData.getOppaCount());
        // The flag is flipped locally from its current value rather than read from the reply.
        oppaClickListener.activity.contentData.getChoose().setOppaChoose(!oppaClickListener.activity.contentData.getChoose().isOppaChoose());
        oppaClickListener.activity.updateInteractionViews();
    }
}
