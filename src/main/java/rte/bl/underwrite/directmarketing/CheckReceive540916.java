/*
 * Reads receipt numbers from RPNO.csv and writes a pipe-separated report of their nbmarketreceipt
 * records to /tmp/DMCheckReceive.csv. The status column comes from planCode and from whether the
 * number equals the record's latest and replaced receipts. For plan DT, the Latest and Replaced
 * columns come from getRpNo instead. Numbers without a record are printed to the console and left
 * out of the file.
 */
package rte.bl.underwrite.directmarketing;

import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.DateInfo;

class CheckReceive540916{
    Mrecord orc;
    CheckReceive540916(){
    	try{
    		Mrecord nb = CFile.opens("nbmarketreceipt@cunderwrite");
    		orc = CFile.opens("orctrl@receipt");
    		orc.start(1);

    		nb.start(1);
    		RandomAccessFile file = new RandomAccessFile("RPNO.csv", "r");
    		FileOutputStream fout = new FileOutputStream("/tmp/DMCheckReceive.csv");
    		String buffer = "No|Policy No|planCode|Effective Date|RPNO|Latest|Replaced|Status|\n";
    		fout.write(buffer.getBytes());
    		int count = 0;
    		String status = "";
    		String rpNo2 = "";

        	// count is the input line number, so the No column skips numbers where a receipt was
        	// not found.
        	for ( String data = file.readLine(); data != null; data = file.readLine() ) {
        		count++;
        		buffer = "";
        		rpNo2 = "";
        		// Only the first 8 characters of each line are used as rpNo; a shorter line throws
        		// and ends the whole run through the catch.
        		String rpNo = data.substring(0, 8);
        		status = "";
        		if(nb.equal(rpNo)) {
        			if(nb.get("planCode").trim().equals("DT")) {
        				status = M.stou("แบบประกัน DT ยกเลิกใบเสร็จ");
        			} else {
        				// Equal to both latest and replaced gives "P". Equal to latest only gives
        				// a message naming the replaced number. Not equal to latest gives a cancel
        				// message.
        				if(rpNo.equals(nb.get("replaced")) && rpNo.equals(nb.get("latest"))) {
        					status = "P";
        				} else if (rpNo.equals(nb.get("latest"))) {
        					if(!rpNo.equals(nb.get("replaced"))) {
                				status = M.stou("เลขที่ใบเสร็จ  " + rpNo + " ถูกใช้แทน เลขที่ใบเสร็จ " + nb.get("replaced"));
        					}
        				} else {
                			status = M.stou("ยกเลิกใบเสร็จ");
        				}
        			}
        			// For DT, both the Latest and Replaced columns show the policy's first-period
        			// orctrl receipt, or are blank when none is found.
        			if(nb.get("planCode").trim().equals("DT")) {
            			rpNo2 = getRpNo(nb.get("policyNo"));
            			buffer = M.itoc(count) + "|" + nb.get("policyNo") + "|" + nb.get("planCode") + "|" + 
				        		DateInfo.formatDate(1, nb.get("effectiveDate")) + "|" + nb.get("rpNo") + "|" + rpNo2 + "|" + rpNo2 + "|" + status + "|\n";
        			}else{
            			buffer = M.itoc(count) + "|" + nb.get("policyNo") + "|" + nb.get("planCode") + "|" + 
				        		DateInfo.formatDate(1, nb.get("effectiveDate")) + "|" + nb.get("rpNo") + "|" + nb.get("latest") + "|" + nb.get("replaced") + "|" + status + "|\n";
        			}
            		fout.write(M.utos(buffer));
        		} else {
            		System.out.println("Not eq nbmarketreceipt rpNo : " + rpNo);
        		}
        	}
        	fout.close();

        }catch(Exception e){
            System.out.println("Error : " + e.getMessage());
        }
    }
    /**
     * Looks only at the first orctrl record at or after policyNo under index 1. It returns that
     * record's rpNo when the record belongs to this policy and has payPeriod "0101", and an empty
     * string otherwise.
     */
    String getRpNo(String policyNo) throws Exception {
    	String rpNo = "";
    	if(orc.equalGreat(policyNo)) {
    		if(orc.get("policyNo").equals(policyNo) && orc.get("payPeriod").equals("0101")) {
    			rpNo = orc.get("rpNo");
    		}
    	}
    	return rpNo;
    }
    public static void main(String args[]){
        new CheckReceive540916();
    }
}
