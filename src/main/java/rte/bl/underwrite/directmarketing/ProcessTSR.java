/*
 * Pairs every sales channel with each operation that belongs to it. Each pair becomes a
 * six-element String array of channel code, channel name, channel status, operation code,
 * operation name and operation status. result builds the list only when the first parameter equals
 * "0", and otherwise it hands the parameter array back unchanged.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.internal.SelectDmoperationCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmsalechannelCunderwrite;

import utility.cfile.XTempList;

public class ProcessTSR extends MrteUsr{
	
	public boolean paramOK(Object param){
		// The count of 3 is passed to CheckParam, although result reads only the first element.
		return CheckParam.checkObjectArray(param, 3);
	}
	
	public Object result(Object ob)throws Exception{
		Object[] o = (Object[])ob;
		String op = (String)o[0];
		if(op.compareTo("0")==0){				// Search Data
			return searchChannel();
		}
		return o;
	}
	
	Vector searchChannel()throws Exception{
		System.out.println("searchChannel");
		Vector vData = new Vector();
		SelectDmsalechannelCunderwrite selCH = new SelectDmsalechannelCunderwrite();
		SelectDmoperationCunderwrite selOP = new SelectDmoperationCunderwrite();
		XTempList xchannel = selCH.selectAll();
		boolean st,b;
		for(st=xchannel.first();st;st=xchannel.next()){
			// Operations are queried per channel and their channelCode is matched again, so a
			// channel with no operations adds no rows at all.
			XTempList xop = selOP.selectByChannelCode(xchannel.get("channelCode"));
			for(b=xop.first();b;b=xop.next()){
				if(xop.get("channelCode").compareTo(xchannel.get("channelCode"))==0){
					String[] s = {xchannel.get("channelCode"),xchannel.get("channelName"),xchannel.get("status"),
								xop.get("opCode"),xop.get("opName"),xop.get("status")};
					vData.add(s);
				}
			}
		}
		System.out.println("vData : "+vData.size());
		return vData;
	}
}
