package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.internal.SelectDmsalechannelCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmsalenameCunderwrite;

import utility.cfile.XTempList;
import utility.prename.Prename;
import utility.underwrite.HUtility;

public class GetChannelCode extends MrteUsr {

	/**
	 * check parameter class
	 * @param ob is Channel Code
	 * @return true if ob is a String
	 */
	public boolean paramOK(Object ob) {
        if (ob instanceof String)
            return true;	
        else return false; 
	}
	
	/**
	 * get Channel and Sale name
	 * @param ob is Channel 
	 * @return Object as Vector
	 */
	public Object result(Object ob) throws Exception {
		// The result is a Vector of two Vectors: every channel as "code :name", then the sales
		// names of the given channel.
		String channel = (String)ob;		
		Vector vResult = new Vector();
		
		System.out.println("before Result");
		
		vResult.addElement(getChannelCode());
		vResult.addElement(getSaleNameByChannel(channel));
		
		return vResult;
	}
	
	/**
	 * get Channel Code are all
	 * @return Vector of all ChannelCode
	 */
	Vector getChannelCode() throws Exception{
		Vector vChannel = new Vector();
		XTempList out = (new SelectDmsalechannelCunderwrite()).selectAll();
		for(boolean x = out.first(); x; x = out.next()){
			String data = out.get("channelCode") + " :" + out.get("channelName");
			vChannel.addElement(data);
		}
		return vChannel;
	}
	
	/**
	 * get Sale name by channelCode
	 * @param channel Channel Code
	 * @return Vector that refer to ChannelCode
	 */
	Vector getSaleNameByChannel(String channel) throws Exception{
		Vector vSale = new Vector();
		XTempList out = (new SelectDmsalenameCunderwrite()).selectByChannelCode(channel);
		// Each entry is "agent:prefix first last"; Prename.getFull expands preName.
		for(boolean x = out.first(); x; x = out.next()){
			String saleName = Prename.getFull(out.get("preName")) + out.get("firstName") + " " +
                                out.get("lastName");
			vSale.addElement( out.get("agent") + ":" + saleName);
		}
		// Sorting only runs when entries exist, so an empty result comes back unchanged.
		if(vSale.size()>0){
			vSale = HUtility.sortVector(vSale);
		}
		return vSale;	
	}
}
