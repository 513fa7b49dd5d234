package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.bean.cunderwrite.DmlistnameYYYYBean;

import manit.M;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectDmapplicationYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmmasterCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.support.TextUtility;

/**
 * Enriches pipe-delimited lines whose first three fields are policy number, first name and last
 * name. A master record found by policy or by name gives a four-character yymm from its
 * referenceNo, and yymm selects the application table. Matched lines become
 * FYP|AFYP|line|fileName|workDate|phoneNo1; lines without a yymm come back as "||" plus the line.
 */
public class CheckPolicyPremium extends MrteUsr{
	public boolean paramOK(Object data){
		if(data instanceof Vector)
			return true;
		return false;
	}
	
	public Object result(Object data) throws Exception{
		Vector vdata = (Vector)data;
		Vector vfile = new Vector();
		Vector vect = new Vector();
		System.out.println("vdata size : "+vdata.size());
		String s;
		for(int x=0; x<vdata.size(); x++){
 			s = (String)vdata.get(x);
			// Splitting on "!" after the replace avoids the regex meaning of "|". The limit of 20
			// keeps trailing empty fields, and lines with fewer than three fields fail at str[2].
			String str[] = s.replace('|','!').split("!",20);
			String yymm = "";
			String policy = str[0].trim();
			String FYP = "|";
			String AFYP = "|";
			String fileName = "";
			String workDate = "";
			String phoneNo1 = "";
			str[2] = M.stou(str[2].trim());
			str[1] = M.stou(str[1].trim());
			String firstName = TextUtility.fillString(str[1],30,false);
			String lastName = TextUtility.fillString(str[2],30,false);
			
			System.out.println("no."+x);

			// An eight-character policy number is looked up directly; anything else falls back to
			// a last-name search.
			if (policy.length() == 8){
				XTempList ms = new SelectDmmasterCunderwrite().selectByPolicyNo(policy);
				if (ms.recordSize() != 0){
					System.out.println("policy : "+policy);
					String effDate = ms.get("effectiveDate").substring(0,4);
					String channelCode = ms.get("channelCode");
					// yymm is set only for channel 919 with effective year 2555, so other master
					// records leave the line on the "||" path.
					if (M.cmps("919",channelCode) == 0){
						if (M.cmps("2555",effDate) == 0){
							yymm = ms.get("referenceNo").substring(0,4);
						}
					}
				}
			}else{
				System.out.println("str[1] : "+str[1]);
				System.out.println("str[2] : "+str[2]);
				XTempList name = new SelectDmmasterCunderwrite().selectByLastName(str[2].trim());
				// This loop skips channel-919 records from 2555 and takes the first remaining
				// record with an equal first name, replacing policy with that record's policyNo.
				for (boolean st = name.first();st;st=name.next()){
					String effDate = name.get("effectiveDate").substring(0,4);
					String channelCode = name.get("channelCode");
					if(M.cmps(str[1].trim(),name.get("firstName").trim()) == 0){
						if (M.cmps("919",channelCode) == 0){
							if (M.cmps("2555",effDate) == 0){
								continue;
							}
						}
							yymm = name.get("referenceNo").substring(0,4);
							policy = name.get("policyNo").trim();
							break;
					}else
						continue;

				}
			}
			System.out.println("yymm : "+yymm);
			System.out.println("policy : "+policy);
			if (yymm.length() == 4){
				XTempList app = new SelectDmapplicationYYMMCunderwrite().selectByPolicyNo(yymm,policy);
				System.out.println("-------- app --------");
				if (app.recordSize() != 0){
					FYP = M.addnum(app.get("lifePremium").trim(),app.get("riderPremium").trim());
					AFYP = calAmountTL(FYP,app.get("mode").trim());
					s = FYP+"|"+AFYP+"|"+s;
				}else
					s = "||"+s; 
				String YYYY = DateInfo.sysDate().substring(0,4);
				// The search starts at the current year and steps back one year per pass, trying
				// up to six years; the first bean found wins.
				for(int z=0; z<6; z++){
					YYYY = YYYY.substring(0,4);
					System.out.println("YYYY : "+YYYY);	
					DmlistnameYYYYBean ln = new CunderwriteCenter().getDmlistnameYYYYByFirstNameLastName(user,YYYY,firstName,lastName);
					if(ln != null){
						fileName = ln.getFileName();
						workDate = DateInfo.formatDate(1,ln.getWorkDate());
						phoneNo1 = "";
						break;
					}
					YYYY = DateInfo.nextYear(YYYY,-1);
				}
				System.out.println("fileName : "+fileName);
				System.out.println("workDate : "+workDate);
				System.out.println("phoneNo1 : "+phoneNo1);

				s = s+"|"+fileName+"|"+workDate+"|"+phoneNo1;
				System.out.println("-------- end app --------");
				vfile.add(s);
			}else{
				vfile.add("||"+s);
			}
		}
		return vfile;
	}
			
	/**
	 * Scales FYP by the first character of mode: '1' and '9' keep it, '2' doubles it, '4'
	 * multiplies by 4 and '0' by 12, so FYP "1000" with mode "4" gives "4000". Any other character
	 * returns "", and an empty mode throws at charAt.
	 */
	private String calAmountTL(String FYP , String mode) throws Exception{
		String AFYP = "";
		switch(mode.charAt(0)){
			case '1' :
				AFYP = FYP;
				break;
			case '9' :
				AFYP = FYP;
				break;
			case '2' :
				AFYP = M.multiply(FYP,"2",0);
				break;
			case '4' :
				AFYP = M.multiply(FYP,"4",0);
				break;
			case '0' :
				AFYP = M.multiply(FYP,"12",0);
				break;
		}
		return AFYP;
	}
}
