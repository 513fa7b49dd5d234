package underwrite.directmarketing;

import manit.Mframe;

/**
 * Window for choosing premium records to send; the bank output screen only keeps a reference to
 * one, so it holds nothing more.
 */
class FrmChoosePremium extends Mframe {

	FrmChoosePremium() {
		// Has nothing but its frame name.
		super("FrmChoosePremium");
	}
}
