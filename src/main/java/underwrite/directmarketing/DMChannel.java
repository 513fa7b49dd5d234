package underwrite.directmarketing;

import manit.Masic;
import manit.Mrecord;

import utility.cfile.TempFile;

/**
 * The direct-marketing sale channels (dmsalechannel@cunderwrite) as a temp list of channelCode
 * and channelName, in channel-code order.
 */
class DMChannel {

	static TempFile getAllChannel() throws Exception {
		// Channel codes are three characters, and names up to 100 characters.
		TempFile t = new TempFile(new String[] { "channelCode", "channelName" }, new int[] { 3, 100 });
		t.setNoOfKey(1);
		// Keying on channelCode keeps the list in code order.
		t.setKey(0, new String[] { "channelCode" });
		Mrecord ch = Masic.opens("dmsalechannel@cunderwrite");
		// Reads the channel file by its key 0.
		ch.start(0);
		for (boolean b = ch.first(); b; b = ch.next()) {
			t.set("channelCode", ch.get("channelCode"));
			t.set("channelName", ch.get("channelName").trim());
			t.insert();
		}
		return t;
	}
}
