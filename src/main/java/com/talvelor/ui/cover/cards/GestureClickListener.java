/*
 * Click handler that shakes the clicked view through CardHolder.shake; it does not keep the holder
 * passed in.
 */
package com.talvelor.ui.cover.cards;

import android.view.View;

final class GestureClickListener implements View.OnClickListener {

	GestureClickListener(GestureViewHolder holder) {
	}

	@Override
	public void onClick(View v) {
		CardHolder.shake(v);
	}
}
