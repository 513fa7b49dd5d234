/*
 * Counts ordinary master records over the full policy-number range, pausing 30 ms per record, and
 * returns the count as an Integer; paramOK accepts any parameter.
 */
package rte.bl.underwrite.application;

import java.io.RandomAccessFile;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.PolicyData;

import utility.cfile.XTempList;

public class ReadMaster extends MrteUsr {
	public boolean paramOK(Object obj) { return true; }
	public static void main(String arg[]) throws Exception {

		new ReadMaster().result("");

	}
	public Object result(Object obj) throws Exception {
		PolicyData policyData = new PolicyData();
		int countMaster = 0;
		XTempList file = policyData.selectOrdmastBetweenPolicyNo("00000000","99999999");
		for(boolean ok = file.first();ok;ok = file.next()){
			countMaster++;
			
			Thread.sleep(30);
			// Every 100 records the first line of /tmp/read.tab is read, and "1" there stops the
			// count early.
			if (countMaster % 100 == 0) {
				RandomAccessFile fd = new RandomAccessFile("/tmp/read.tab", "r");
				String s;
				try {
					s = fd.readLine().trim();
				} finally {
					fd.close();
				}
				if(s.compareTo("1")==0) break;
			}
		}
		
		return new Integer(countMaster);
	}
}
