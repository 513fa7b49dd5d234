package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.internal.SelectDmsalenameCunderwrite;

import utility.cfile.XTempList;
import utility.prename.Prename;
import utility.underwrite.HUtility;

public class GetChannelCode1 extends MrteUsr {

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
		String channel = (String)ob;		
		Vector vResult = new Vector();
		
		System.out.println("before Result");
		
		vResult.addElement(getChannelCode());
		vResult.addElement(getSaleNameByChannel(channel));
		
		return vResult;
	}
	
	Vector getChannelCode() throws Exception{
		// Any call to result() throws this Error here, before the sales lookup runs.
		throw new Error("Unresolved compilation problem: \n\tThe method selectAllByChannelCode() is undefined for the type SelectDmsalechannelCunderwrite\n");
	}
	
	/**
	 * get Sale name by channelCode
	 * @param channel Channel Code
	 * @return Vector that refer to ChannelCode
	 */
	Vector getSaleNameByChannel(String channel) throws Exception{
		Vector vSale = new Vector();
		XTempList out = (new SelectDmsalenameCunderwrite()).selectByChannelCode(channel);
		// The result of first() is ignored; positioning depends on equal(channel) finding the key.
		out.first();
		boolean chOk = out.equal(channel);
		// The loop reads entries only while channelCode equals the requested channel, so it ends
		// at the first non-matching entry.
		while(chOk && M.cmps(out.get("channelCode"), channel)==0){ 
			String saleName = Prename.getFull(out.get("preName")) + out.get("firstName") + " " +
                                out.get("lastName");
			vSale.addElement( out.get("agent") + ":" + saleName);
			chOk = out.next();
		}
		if(vSale.size()>0){
			vSale = HUtility.sortVector(vSale);
		}
		return vSale;	
	}
}
