/*
 * Builds an UpdateDirectMarketingMaster from the first three command-line arguments; fewer than
 * three arguments throws.
 */
import rte.bl.underwrite.master.UpdateDirectMarketingMaster;

class UpdateDM {
	public static void main(String[] args) {
		new UpdateDirectMarketingMaster(args[0],args[1],args[2]);
	}
}
