/*
 * Exports endorsements from startDate onward to endorsed_post.txt as colon-separated, CRLF-ended
 * lines under a header row. For each endorsement it maps endorseType to a label. For jobNo MS, it
 * replaces receiveDate with the sysDate of the first rider offer reached through a receipt of the
 * policy in orctrl, orctrl2557 or orctrl2556. For other jobs, it fills the last column with the
 * employeeID from postunderwrt.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.DateInfo;

/** 
 *     ค้น endorsed ตั้งแต่ startDate พร้อม employeeID จาก postunderwrt
 * */
public class SearchEndorsedPost{
	FileOutputStream fout;
	
	SearchEndorsedPost(String startDate,String middleDate,String endDate) throws Exception{
		FileOutputStream fout = new FileOutputStream("endorsed_post.txt");
		Mrecord endorsed = CFile.opens("endorsed@cunderwrite");
		Mrecord unw = CFile.opens("postunderwrt@cunderwrite");
		Mrecord rideroffer = CFile.opens("dsubmit_rideroffer@receipt");
		Mrecord orctrl = CFile.opens("orctrl@receipt");
		Mrecord orctrl2 = CFile.opens("orctrl2557@receipt");
		Mrecord orctrl3 = CFile.opens("orctrl2556@receipt");

		endorsed.start(2);	
		unw.start(2);
		rideroffer.start(1);
		
		fout.write(M.utos("endorseNo:policyNo:type:receiveDate:endorseDate:unwID"));
		fout.write(13);
		fout.write(10);
		
		// There is no end condition other than the end of the table, so every endorsement from
		// startDate on is written.
		for(boolean res = endorsed.great(startDate);res;res = endorsed.next()){
			String text = "";
			// An endorseType letter not listed leaves the label empty. An empty endorseType makes
			// charAt throw and stops the export.
			switch(endorsed.get("endorseType").charAt(0)){
			case 'A' :
				text = M.stou("\u00e0\u00bb\u00c5\u00d5\u00e8\u00c2\u00b9\u00a4\u00d3\u00a2\u00cd");
				break;
			case 'B' :
				// Type B is split by jobNo: MS jobs get the plain "rider offer" label.
				if(endorsed.get("jobNo").equals("MS")){
					text = "rider offer";
				}else{
					text = M.stou("\u00aa\u00d7\u00e8\u00cd\u00e0\u00be\u00d4\u00e8\u00c1\u00ca\u00d1\u00ad\u00ad\u00d2\u00e1\u00b9\u00ba\u00b7\u00e9\u00d2\u00c2");
				}
				break;
			case 'K' :
				text = M.stou("\u00aa\u00d7\u00e8\u00cd \u00a4\u00ba.");
				break;
			case 'O' :
				text = M.stou("\u00c7\u00d1\u00b9\u00e0\u00c3\u00d4\u00e8\u00c1/\u00c7\u00d1\u00b9\u00a4\u00c3\u00ba\u00a1\u00d3\u00cb\u00b9\u00b4/\u00cd\u00d2\u00c2\u00d8/\u00c7\u00d4\u00b8\u00d5\u00aa\u00d3\u00c3\u00d0\u00e0\u00ba\u00d5\u00e9\u00c2/\u00e3\u00ba\u00c3\u00d1\u00ba\u00e0\u00a7\u00d4\u00b9\u00a7\u00c7\u00b4\u00e1\u00c3\u00a1");
				break;
			case 'P' :
				text = M.stou("\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00ba\u00d5\u00e9\u00c2");
				break;
			case 'N' :
				text = M.stou("\u00aa\u00d7\u00e8\u00cd-\u00ca\u00a1\u00d8\u00c5 \u00bc\u00cd\u00bb. / \u00bc\u00c3\u00bb.");
				break;
			case 'R' :
				text = M.stou("\u00b7\u00ba\u00b7\u00c7\u00b9\u00a1\u00d2\u00c3\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9");
				break;
			case 'V' :
				text = M.stou("\u00ba\u00cd\u00a1\u00c5\u00e9\u00d2\u00a7\u00ca\u00d1\u00ad\u00ad\u00d2\u00e1\u00b9\u00ba\u00b7\u00e9\u00d2\u00c2");
				break;
			}
			
			String type = "";
			String receiveDate = endorsed.get("receiveDate");
			
			if(endorsed.get("jobNo").equals("MS")){
				boolean check = false;
				
				// หา rpNo ของกรมธรรม์ใน orctrl ปีปัจจุบัน, 2557 และ 2556 ที่มีใน rider offer
				for(int i=0;i<3;i++){
					Mrecord ctrl;
					boolean res2 = true;
					if(i == 0){
						ctrl = orctrl;
						orctrl.start(1);
						res2 = orctrl.great(endorsed.get("policyNo"));
					}else if(i == 1){
						ctrl = orctrl2;
						orctrl2.start(1);
						res2 = orctrl2.equal(endorsed.get("policyNo"));
					}else{
						ctrl = orctrl3;
						orctrl3.start(1);
						res2 = orctrl3.equal(endorsed.get("policyNo"));
					}
					
					// Steps through receipts only while they belong to the same policy.
					for(;res2 && ctrl.get("policyNo").equals(endorsed.get("policyNo"));res2 = ctrl.next()){
						if(rideroffer.equal(ctrl.get("rpNo"))){
							receiveDate = rideroffer.get("sysDate");
							check = true;
							break;
						}

					}
					if(check) break;
					
				}
			}else{
				// Only an exact policyNo match is accepted, so type stays empty when postunderwrt
				// has no row for the policy. The value fills the unwID column.
				if(unw.great(endorsed.get("policyNo")) && unw.get("policyNo").equals(endorsed.get("policyNo"))){
					type = unw.get("employeeID");
				}
			}
			
			fout.write(M.utos(endorsed.get("endorseNo")+":"+endorsed.get("policyNo")+":"+text+":"+DateInfo.formatDate(1,receiveDate)+":"+DateInfo.formatDate(1,endorsed.get("endorseDate"))+":"+type));
			fout.write(13);
			fout.write(10);
		}
		
	}
	
	

	public static void main(String[] args){
		try{
			// Three dates are required. With fewer arguments the call throws, and only the error
			// message is printed.
			new SearchEndorsedPost(args[0],args[1],args[2]);
		}catch(Exception e){
			System.out.println("Error = "+e.getMessage());
		}
	}

}
