/*
 * Removes diffapprove records for commission-adjust-by-sum policies that appear in a month's old
 * benefit file but no longer in the current one. readFile first loads the qualifying rows of
 * benefit<Month>.sav into v. It then reads benefit<Month>Old.sav, and for each qualifying row
 * whose field 1 is absent from v it deletes the diffapprove record keyed by month, field 5 and
 * field 1. v must be filled before the second pass, because membership is checked only against it.
 */
package rte.bl.underwrite.newmis;

import insure.PlanType;

import java.io.RandomAccessFile;
import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

import utility.cfile.TempFile;

public class ReadFileCheckCom {

	TempFile temp1;
	TempFile temp2;
	
	public static void main(String argv[])
	{
		ReadFileCheckCom rf = new ReadFileCheckCom(argv[0]);
	}
	
	ReadFileCheckCom(String Month){
		readFile(Month);
	}
	
	/**
	 * The field initializer runs before the constructor body, so v already exists when the
	 * constructor calls readFile.
	 */
	Vector v = new Vector();
	
	public void readFile(String Month){
		try{
			String line1 = "";
			String line2 = "";
			String change1[];
			String change2[];
			
			RandomAccessFile file1 = new RandomAccessFile("benefit"+Month+".sav","r");
			RandomAccessFile file2 = new RandomAccessFile("benefit"+Month+"Old"+".sav","r");
			
			Mrecord m = Masic.opens("diffapprove@cunderwrite");
			
			
			
			line1 = file1.readLine();
			while(line1!=null){
				// Rows are colon-separated with the plan in field 4; a line with fewer fields
				// throws at change1[4], and the catch ends the run.
				change1 = line1.split(":");
				
				if(PlanType.isPlanCommissionAdjustBySum("",change1[4])){
					v.addElement(new String[]{change1[0].trim(),change1[1].trim(),change1[2].trim(),change1[3].trim(),change1[4].trim(),change1[5].trim()});
					
					System.out.println("DATA 1 "+change1[1].trim()+" "+change1[4].trim());
				}
				
				line1 = file1.readLine();
				
			}
			
			line2 = file2.readLine();
			while(line2!=null){
				
				change2 = line2.split(":");
				if(PlanType.isPlanCommissionAdjustBySum("",change2[4])){
					boolean chk1 = false;
					// An old row is matched only on trimmed field 1, and all of v is scanned for
					// each old row.
					for(int jj = 0;jj<v.size();jj++){
						
						String[] str = (String[])v.elementAt(jj);
						String change20=str[0];String change21=str[1];String change22=str[2];
						String change23=str[3];String change24=str[4];String change25=str[5];
						if(change2[1].trim().equals(change21)){
							chk1 = true;
							break;
						}
						
					}
					
					if(!chk1){
						System.out.println("delete : "+change2[1]+":"+change2[5]+":"+change2[4]);
						System.out.println(Month+change2[5].trim()+change2[1].trim());
						// The key is Month followed by trimmed fields 5 and 1; with Month "AB",
						// field 5 " C" and field 1 "D " it is "ABCD".
						if(m.equal(Month+change2[5].trim()+change2[1].trim())){
							System.out.println("diff === "+m.get("policyDate"));
							System.out.println("diff === "+m.get("codeL"));
							System.out.println("diff === "+m.get("policyNo"));
							System.out.println("diff === "+m.get("diffPrem"));
							System.out.println("diff === "+m.get("diffComm"));
							m.delete();
						}
					}
				}
				
				line2 = file2.readLine();
			}
			
		}catch(Exception e){
			e.printStackTrace();
			System.out.println(" ERROR = "+e.getMessage());
		}
	}
}
