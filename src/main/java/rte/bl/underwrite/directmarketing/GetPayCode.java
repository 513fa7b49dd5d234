/*
 * Builds a direct marketing pay code from a fixed prefix, date digits, a daily sequence per
 * channel and a channel digit, then adds a two-digit check value. result opens the paycodeseq
 * table into csseq before getPayCode runs, because getSeq reads and updates that shared record.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;

/**
 * @remark
		<p>
		explanation			: 	builds the pay code of a direct marketing channel
		algorithm			: 	digits weighted 7-5-3 (7-5-3-7-5-3-7-5-3-7-5-3-7-5-3),
							sum modulo 10, then times 7 plus 11 as the check digit
		special requirement	: 	String

*/
public class GetPayCode extends Mrte {

	Mrecord dmcs; 
	Mrecord csseq ;
	public boolean paramOK(Object param){

		return CheckParam.checkStringArray(param,1);
	}
	public Object result(Object ob) throws Exception{
		String[] params = (String[])ob;
		String channel = params[0];
		csseq = CFile.opens( "paycodeseq@cunderwrite" );
		return getPayCode(DateInfo.sysDate(), channel);
	}
	
	
	
	
	/**
	 * Channel 905 gives digit 1, 919 gives 2 and any other channel gives 3. Only buffer entries 0
	 * to 14 are weighted; the two empty trailing entries add nothing to the code.
	 */
	String getPayCode(String sysDate, String channel)
	{
		String idx = getSeq(sysDate,channel);
		String outs = "3";

		if (channel.compareTo("905") ==0 ){
			outs = "1";
		}else if(channel.compareTo("919") ==0 ){
			outs = "2";
		}

		String[] buffer = new String[] {
			"1","0","7","0","3"
			,sysDate.substring(4,5),sysDate.substring(5,6),sysDate.substring(6,7),sysDate.substring(7,8) //4
			,sysDate.substring(2,3),sysDate.substring(3,4)         //2
			,idx.substring(0,1),idx.substring(1,2),idx.substring(2)//3
			,outs    //out source Code   1
			,""
			,""
		};
		String[] chk = new String[] {
			    M.multiply( buffer[0], "7",0), M.multiply( buffer[1], "5",0), M.multiply( buffer[2],"3",0)
				,M.multiply( buffer[3], "7",0), M.multiply( buffer[4], "5",0), M.multiply( buffer[5], "3",0)
				,M.multiply( buffer[6], "7",0), M.multiply( buffer[7], "5",0), M.multiply( buffer[8], "3",0)
				,M.multiply( buffer[9], "7",0), M.multiply( buffer[10], "5",0), M.multiply( buffer[11], "3",0)
				,M.multiply( buffer[12], "7",0), M.multiply( buffer[13], "5",0), M.multiply( buffer[14], "3",0)
				
		};
		String chkDigit = "";
		for(int i=0;i<chk.length;i++){
			chkDigit = M.addnum(chkDigit, chk[i]);
		}
		// Example: a weighted sum of 123 mod 10 is 3, times 7 is 21, plus 11 is 32. Results run
		// from 11 to 74, so the check value is always two digits.
		chkDigit = M.itoc(M.ctoi(chkDigit) % 10);
		chkDigit = M.multiply(chkDigit,"7",0);
		chkDigit = M.addnum(chkDigit,"11",0);

		String payCode = "";
		for(int i=0;i<buffer.length;i++){
			payCode+=buffer[i];
		}
		payCode+=M.setlen(chkDigit,2);
		return payCode;
	}

	/**
	 * The first call for a date and channel inserts a record and returns 001. Later calls
	 * increment seqNo, keep it at three characters, update the record and return the new value.
	 */
	String getSeq( String sysDate, String channel ){
	if ( csseq.equal( sysDate+channel )) {	
		csseq.set("seqNo", M.setlen(M.inc( csseq.get("seqNo") ),3)); 
		csseq.update();
	}else{
		
		csseq.set("sysDate", sysDate );	
		csseq.set("outsource", channel );
		csseq.set("seqNo", "002");	
		csseq.insert();
		return "001";
	}
	return csseq.get("seqNo");

}


}
