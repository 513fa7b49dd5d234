package rte.bl.underwrite.report;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.text.RelationshipCode;
import utility.underwrite.MessageText;

/**
 * Writes one applicationNo:code line per application of one policy type for the given year to
 * app<yy>_<quarter>.txt. Cases where an old policy has a problem go to problem<yy>_<quarter>.txt.
 */
public class SearchAppNoStat
{
    MessageText MT=new MessageText();
    
	FileOutputStream fout;
    FileOutputStream fout2;

	SearchAppNoStat(String yy,String quarter) throws Exception
	{
		fout = new FileOutputStream("app"+yy+"_"+quarter+".txt");
		fout2 = new FileOutputStream("problem"+yy+"_"+quarter+".txt");

		Mrecord ref=CFile.opens("refuse@cunderwrite");
		Mrecord bk=CFile.opens("region_forwardapp@cunderwrite");
		
		ref.start(2);
		bk.start(1);
		
		// start from January of the given year
		String yyyymm=yy+"01";

		String polType="";
		// The first letter of the quarter argument selects the refuse policyType: O=2, I=1, W=3,
		// anything else 4. The daily scan, however, compares policyType with the whole quarter
		// string.
		if(quarter.charAt(0)=='O') polType="2";
		else if(quarter.charAt(0)=='I') polType="1";
		else if(quarter.charAt(0)=='W') polType="3";
		else polType="4";
		
		boolean found;
		
		
		// Refusals are read for cancel months yy01 to yy12 of the given year. Statuses A,
		// B, C and Z map to codes 00 to 03; other statuses are skipped.
		found=ref.great(yy+"01");
		while(found && M.cmps(ref.get("cancelDate").substring(0,6),yy+"12")<=0){
			if(!polType.equals(ref.get("policyType"))){
				found=ref.next();
				continue;
			}
			String ans="";
			if(ref.get("status").charAt(0)=='A') ans="00";
			else if(ref.get("status").charAt(0)=='B') ans="01";
			else if(ref.get("status").charAt(0)=='C') ans="02";
			else if(ref.get("status").charAt(0)=='Z') ans="03";
			else{
				found=ref.next();
				continue;
			}
			writeText(ref.get("referenceNo"),ans,ref.get("payDate").substring(2,6));
			found=ref.next();
		}
		

		// Scans twelve daily files, starting at yy01 and using M.inc to get each next month.
		for(int m=0; m<12; m++)
		{
			Mrecord dly=CFile.opens("daily"+yyyymm+"@cunderwrite");
			dly.start(4); //policyType
		
			System.out.println("YYYYMM="+yyyymm);
			found=dly.great(quarter);
			while(found){
				if( !dly.get("policyType").equals(quarter) ) break;
				if( dly.get("attachment").trim().length()==0 ){
					found=dly.next();
					continue;
				}
				String ans="";
				Mrecord appln=CFile.opens("appln"+dly.get("yymm")+"@cunderwrite");
				// When there is no appln record the code is Y, with period 0000.
				if(!appln.equal(dly.get("applicationNo")) ){
					ans="Y";
					writeText(dly.get("applicationNo"),ans,"0000");
					found=dly.next();
					continue;
				}
				// One line is written for each matching forward record, so an application can
				// appear more than once. The checks run in priority order, so the first rule that
				// matches sets the code.
				boolean find=bk.equal(appln.get("branch")+appln.get("tempPolicyNo"));
				while(find && appln.get("branch").equals(bk.get("branch")) &&
				 	appln.get("tempPolicyNo").equals(bk.get("tempPolicyNo"))){
					
					if(bk.get("remark").trim().equals(MT.OLD_POLICY_HAVE_PROBLEM)){
						String str=dly.get("applicationNo")
							+ ":" + dly.get("policyNo")
							+ ":" + dly.get("yymm")
							+ ":" + dly.get("idNo")
							+ ":" + dly.get("birthDate");
						fout2.write(M.utos(str));
						fout2.write(0x0D);
						fout2.write(0x0A);
					}
				
					ans="";
					if(appln.get("class").charAt(0)=='S') ans="04";
					else if(dly.get("medical").charAt(0)=='M') ans="05";
					else if(dly.get("medical").charAt(0)=='A' ||
						dly.get("medical").charAt(0)=='B') ans="06";
					else if(bk.get("remark").trim().equals(MT.CLAIM_HISTORY)) ans="07";
					else if(bk.get("remark").trim().equals(MT.HEALTH_PROBLEM)) ans="08";
					else if(bk.get("remark").trim().equals(MT.HIV_POSITIVE_INSURED)) ans="08";
					else if(bk.get("remark").trim().equals(MT.HIV_POSITIVE_MOTHER)) ans="08";
					else if(bk.get("remark").trim().equals(MT.HIV_POSITIVE_PARENT_MOTHER)) ans="08";
					else if(bk.get("remark").trim().equals(MT.HIV_POSITIVE_PARENT)) ans="08";
					else if(bk.get("remark").trim().equals(MT.HO_SUM_OVER_AUTH)) ans="09";
					else if(bk.get("remark").trim().equals(MT.HAVE_RECENT_APP)) ans="10";
					else{
						// Code 11 is used when any beneficiary is not a close relation. This loop
						// reuses found, so when it ends false the daily scan stops early.
						Mrecord bnf=CFile.opens("bnf"+dly.get("yymm")+"@cunderwrite");
						found=bnf.great(dly.get("applicationNo"));
						while(found && bnf.get("applicationNo").equals(dly.get("applicationNo"))){
							if(!RelationshipCode.isCloseRelation(bnf.get("relationshipCode"))){
								ans="11";
								break;
							}
							found=bnf.next();
						}
						if(ans.trim().length()==0){
							if(bk.get("remark").trim().equals(MT.HO_JP)) ans="12";
							else if(bk.get("remark").trim().equals(MT.OVER_VIP)) ans="12";
							else if(bk.get("remark").trim().equals(MT.CANNOT_BUY_VIP)) ans="12";
							else if(bk.get("remark").trim().equals(MT.SOME_PROBLEM)) ans="13";
							else if(bk.get("remark").trim().equals(MT.OLD_POLICY_HAVE_PROBLEM)) ans="14";
							else ans="Y";
						}
					}
					find=bk.next();
					writeText(dly.get("applicationNo"),ans,dly.get("yymm"));
				}
				// Applications with no forward record get Y.
				if(ans.trim().length()==0)
					writeText(dly.get("applicationNo"),"Y",dly.get("yymm"));
					
					
				found=dly.next();
			}
			
			yyyymm=M.inc(yyyymm);
		}
		System.out.println("FILE : problem"+yy+"_"+quarter+".txt");
	}
	
	
	/**
	 * The yymm parameter is not written to the file.
	 */
	void writeText(String applNo,String ans,String yymm) throws Exception{
		String base=applNo
			+ ":" + ans;
		fout.write(M.utos(base));
		fout.write(0x0D);
		fout.write(0x0A);
	}

	public static void main(String[] args)
	{
		try{
			SearchAppNoStat s=new SearchAppNoStat(args[0],args[1]);


		}catch(Exception e){
			e.printStackTrace();
			System.out.println("Error = "+e.getMessage());
		}
	}
}
