/*
 * Renumbers saleservice entries one policy at a time, for policy numbers that start with "9",
 * scanning from the starting point onward. The constructor does all the work. Each pass copies one
 * policy's records into a fresh temp file, deletes them from saleservice, then reinserts them from
 * the temp file with sequence numbers rebuilt from "000" and reserve cleared. The shared temp
 * field is replaced by buildTempFile at the start of every pass, so no records carry over between
 * policies. The run ends at the first record whose number does not start with "9", or when a pass
 * copies nothing; any exception only prints its message.
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.TempFile;

public class ReformatSaleService{

	TempFile temp;

	ReformatSaleService(){
		try{
			String policyNo = "91000000";
			int count=0;
			Mrecord saleservice = Masic.opens("saleservice@cunderwrite");
			boolean loop  = true;
			while (loop){
				
				buildTempFile();
				// Searching past the current policyNo followed by "999" skips the group just
				// rewritten, since sequence numbers are three characters wide; on the first pass
				// the start value only sets where the scan begins.
				boolean F = saleservice.great( policyNo+"999" );

				while (F){
					if (count==0){
						policyNo = saleservice.get("policyNo");
					}
					if (policyNo.trim().startsWith("9")){
						// A two-character number such as "91" is padded to "91000000" and skipped;
						// count stays zero, so the next record supplies the policy number again.
						if (policyNo.trim().length()==2){
							policyNo = policyNo+"000000";
							F = saleservice.next();
							continue; 
						}
						if (M.cmps(policyNo,saleservice.get("policyNo"))!=0){
							break;
						}
						System.out.println( count+" "+ "policyNo : " + saleservice.get("policyNo")+"  "
											+ saleservice.get("sequenceNo")  );
						temp.newRecord();
						temp.insertRecord( saleservice.copy() );
						count++;
						F = saleservice.next();
					}
					else{
						loop = false;
						break;
					}
				}
				
				if (count==0){
					loop = false;
				}
				count = 0;
				if (loop==false){
					break;
				}
				F = saleservice.equalGreat(policyNo);
				while (F && policyNo.trim().equals(saleservice.get("policyNo").trim())){
					saleservice.delete();
					F = saleservice.next();
				}

				String sequenceNo = "000";
				// Records are read back from the temp file, which is keyed on policyNo, workDate
				// and workTime, so the new sequence numbers follow that order.
				boolean f = temp.first();
				while(f){

					System.out.println( "policyNo : " + temp.get("policyNo")+"  "
											+ temp.get("sequenceNo")   );

					sequenceNo =  M.setlen( M.inc(sequenceNo) , 3);

					saleservice.set("policyNo"   , temp.get("policyNo").trim()   );
					saleservice.set("sequenceNo" , sequenceNo                    );
					saleservice.set("loginName"  , temp.get("loginName").trim()  );
					saleservice.set("workDate"   , temp.get("workDate").trim()   );
					saleservice.set("workTime"   , temp.get("workTime").trim()   );
					saleservice.set("policyDetail1"   , temp.get("policyDetail1").trim()   );
					saleservice.set("policyDetail2"   , temp.get("policyDetail2").trim()   );
					saleservice.set("policyDetail3"   , temp.get("policyDetail3").trim()   );
					saleservice.set("policyDetail4"   , temp.get("policyDetail4").trim()   );
					saleservice.set("policyDetail5"   , temp.get("policyDetail5").trim()   );
					saleservice.set("reserve"    , ""                            );

					saleservice.insert();

					f = temp.next();
				}

			}
			System.out.println("policyNo : "+ policyNo + "   Success!!!");

		}catch(Exception e){
			System.out.println("Error : "+e.getMessage());
		}
	}	
	
	public void buildTempFile() throws Exception{

		String[] fieldName   = {"policyNo",   "sequenceNo",  "loginName", "workDate", "workTime",
								"policyDetail1", "policyDetail2", "policyDetail3", "policyDetail4", "policyDetail5",
								"reserve" };
		int[] fieldLength = {8, 3, 10, 8, 6,
							 100, 100, 100, 100, 100, 1 };

		temp = new TempFile(fieldName,fieldLength);

		temp.setNoOfKey(1);
		temp.setKey(0,new String[] { "policyNo", "workDate", "workTime" });
	}

	public static void main(String args[]){
		new ReformatSaleService();
	}
}
