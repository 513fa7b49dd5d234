/*
 * Writes fixed test lines to a local text file, one for each record in the dmapplication5406 file
 * whose policy number starts with 9. Each line is a fixed digit sequence carrying a running
 * three-character counter. It is followed by a two-character check value computed from weighted
 * digits and ends with CRLF. All work happens in the constructor, which main calls once; any
 * exception is printed rather than thrown.
 */
package rte.bl.underwrite.directmarketing;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

class NewCaseCounterService {
    
    NewCaseCounterService() {
        
        try {
            Mrecord dmapp = CFile.opens("dmapplication5406@cunderwrite"); 
            
            FileOutputStream fout = new FileOutputStream("/c/rte/bl/underwrite/directmarketing/testCS_TL.txt");
            
            dmapp.start(1);
            String idx = "000";
            boolean st = false;            

			for (st = dmapp.first(); st; st = dmapp.next() ) {
				if (dmapp.get("policyNo").charAt(0) == '9')	{
					idx =  M.inc(idx);
					// The counter is advanced before this test, so at most 30 lines are written;
					// the constructor returns as soon as the limit is passed.
					if (M.ctoi(idx) > 30 ) return;

					// Positions 11 to 13 hold the three counter characters, so lines differ only
					// there and in the check value; the two trailing empty strings add nothing
					// when the line is joined.
					String[] buffer = { "1", "0", "7", "0", "3","0","8","2","5","1","1", idx.substring(0,1),idx.substring(1,2),idx.substring(2), "2", "","" };
					// weights 7, 5, 3 repeated over the first 15 digits
					String[] chk = new String[15];
					chk [0] = M.multiply(buffer[0],"7",0);
					chk [1] = M.multiply(buffer[1],"5",0);
					chk [2] = M.multiply(buffer[2],"3",0);
					chk [3] = M.multiply(buffer[3],"7",0);
					chk [4] = M.multiply(buffer[4],"5",0);
					chk [5] = M.multiply(buffer[5],"3",0);
					chk [6] = M.multiply(buffer[6],"7",0);
					chk [7] = M.multiply(buffer[7],"5",0);
					chk [8] = M.multiply(buffer[8],"3",0);
					chk [9] = M.multiply(buffer[9],"7",0);
					chk [10] = M.multiply(buffer[10],"5",0);
					chk [11] = M.multiply(buffer[11],"3",0);
					chk [12] = M.multiply(buffer[12],"7",0);
					chk [13] = M.multiply(buffer[13],"5",0);
					chk [14] = M.multiply(buffer[14],"3",0);
					
					String chkDigit = "";
					// Combines the 15 weighted products into one value with M.addnum, starting
					// from an empty string.
					for(int i=0; i < chk.length;i++){
						chkDigit = M.addnum(chkDigit,chk[i]);
					}
					System.out.println("chkDigit 1:" + chkDigit );                              
					// Keeps the remainder of the integer sum divided by 10; the next steps pass it
					// to M.multiply with 7 and to M.addnum with 11.
					chkDigit = M.itoc(M.ctoi(chkDigit) % 10);  
					System.out.println("chkDigit 2:" + chkDigit );
					chkDigit = M.multiply(chkDigit, "7",0);
					System.out.println("chkDigit 3:" + chkDigit );
					chkDigit = M.addnum(chkDigit,"11",0);                            
					System.out.println("chkDigit 4:" + chkDigit );
					String bf = ""; 
					for(int i=0; i < buffer.length;i++){
						bf +=buffer[i];
					}
					// M.setlen fixes the check part at two characters, so every line has the same
					// length before its CRLF.
					bf += M.setlen(chkDigit, 2) + "\r\n";
					
					fout.write(M.utok(bf));
				}
			}
			 return;
	        
        } catch (Exception e) {
            System.out.println("ERROR:" + e.getMessage());
        }
    }
    
    public static void main(String args[]) {
        
        NewCaseCounterService obj = new NewCaseCounterService();
        
    }
}
