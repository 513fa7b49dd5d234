/*
 * Prints one line per posted-underwriting record whose jobNo equals the value held in branch and
 * whose receiveDate is not earlier than date1. For each such record it walks the job-process
 * records that share its policyNo and keeps the send and receive dates of processes 15 and 16. For
 * process 15 it also adds a working-day count from calWorkingDay and the matching investigation
 * status. Each line ends with the text for the record's postStatus and its status date.
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.UnderwrtMsg;

class Project5950 {
	public static void main(String[] arg) {
		new Project5950();
	}
	Project5950() {
		String branch="11";
		String date1="25530101";
		UnderwrtMsg underwrtMsg =
		                       new UnderwrtMsg("utility.underwrite.StatusText",
		                                       "utility.underwrite.StatusID");
		Mrecord pstChk=Masic.opens("postunderwrt@cunderwrite");
		pstChk.start(3);
		Mrecord unwjb=Masic.opens("unwjobprocess@cunderwrite");
		Masic.opens("ordmast@mstpolicy");
		Mrecord invest=Masic.opens("investigation@cunderwrite");
		// The scan starts at the first key after the job number and stops at the first record with
		// a different jobNo, so it assumes the chosen index keeps each job's records together.
		for (boolean r=pstChk.great(branch);r;r=pstChk.next()) {
			if (pstChk.get("jobNo").compareTo(branch)!=0) break;
			if (M.cmps(pstChk.get("receiveDate"),date1)<0) continue;
			// The zero-filled defaults keep the output columns in place when a policy has no
			// process 15 or 16 record.
			String s1="",s2="00000000:00000000:",s3="00000000:00000000:";
			for (boolean r1=unwjb.great(pstChk.get("policyNo"));r1;r1=unwjb.next()) {
				if (M.cmps(pstChk.get("policyNo"),unwjb.get("referenceNo"))!=0) break;
				if (unwjb.get("processNo").compareTo("15")==0) {
					s1=pstChk.get("policyNo")+":";
					String res="0";
					// A parse or holiday-file failure is only printed, and res stays "0".
					try {
						if (M.cmps(unwjb.get("psReceiveDate"),
						              unwjb.get("sendDate"))>0)
							res=calWorkingDay(unwjb.get("sendDate"),
							                  unwjb.get("psReceiveDate"));
					} catch(Exception e) {System.out.println("E - "+e.getMessage());}
					String r2=new String("");
					// Investigation keys are "S", the policyNo, a space and the sendDate, so a
					// policy sent twice is looked up once per send date.
					String key ="S"+pstChk.get("policyNo")+" "+unwjb.get("sendDate");
					if (invest.equal(key)) {
						r2=invest.get("status");
					}
					s2=unwjb.get("sendDate")+":"+unwjb.get("psReceiveDate")+":"
					   +res+":"+r2+":";
				}
				if (unwjb.get("processNo").compareTo("16")==0) {
					s1=pstChk.get("policyNo")+":";
					s3=unwjb.get("sendDate")+":"+unwjb.get("psReceiveDate")+":";
				}
			} //loop unwjob
			// s1 is set only when a process 15 or 16 record was found, so policies with neither
			// print nothing.
			if (s1.length()>0) {
				String stxt =s1+s2+s3;
				String sid=pstChk.get("postStatus");
				String ss=underwrtMsg.getTextByID(sid);
				stxt+=ss+" "+pstChk.get("postStatusDate");
				System.out.println(stxt);
			}
		} //loop pstchk
		pstChk.close();
	}
	// weekdays from fm to to, less the holidays found in the yearly holiday files
	String calWorkingDay(String fm,String to) throws Exception {
		// res starts at 1, so the start date always counts, even when its dayOfWeek is 1 or 7.
		int res=1,dres=0;
		int hol=0;
		String currDate=fm;
		Mrecord holobj=null;
		int fmY=Integer.parseInt(fm.substring(0,4));
		int toY=Integer.parseInt(to.substring(0,4));
		res=1;
		int holY=Integer.parseInt(fm.substring(0,4));
		int toHY=Integer.parseInt(to.substring(0,4));
		// For equal dates the count is prefixed with "0", giving "01" or "00".
		if (fm.compareTo(to)==0) {
			if (DateInfo.dayOfWeek(fm)!=1 &&
			        DateInfo.dayOfWeek(to)!=7)
				res=1;
			else
				res=0;
			return "0"+res;
		}
		// For example, from 20100104 to 20100106 with no day of week 1 or 7, res becomes 3.
		while (currDate.compareTo(to)<0) {
			currDate=M.nextdate(currDate,1);
			if (DateInfo.dayOfWeek(currDate)!=1 &&
			        DateInfo.dayOfWeek(currDate)!=7)
				res++;
		}
		// Within one year, holidays are read from that year's file, starting at the fm month and
		// day and stopping past the to month and day or at the first zone other than H.
		if (holY==toHY) {
			holobj=CFile.opens("holi"+fmY+"@cbranch");
			for (boolean r=holobj.equalGreat("H"+fm.substring(4,8));r;r=holobj.next()) {
				if (to.substring(4,8).compareTo(holobj.get("monthOfYear")+holobj.get("dayOfMonth"))<0) break;
				if (holobj.get("zone").compareTo("H")!=0 ) break;
				hol++;
			}
			if (holobj!=null) holobj.close();
		} else {
			// Across years, the first year counts its H-zone holidays from fm onward, and the
			// final year counts those up to the to month and day.
			while (fmY<=toY) {
				int pY=fmY;
				holobj=CFile.opens("holi"+pY+"@cbranch");
				if (fmY==holY) {
					for (boolean r=holobj.equalGreat("H"+fm.substring(4,8));r;r=holobj.next()) {
						if (holobj.get("zone").compareTo("H")!=0) break;
						hol++;
					}
				} else { //last year
					if (fmY==toHY) {
						for (boolean r=holobj.equalGreat("H"+"0000");r;r=holobj.next()) {
							if (to.substring(4,8).compareTo(holobj.get("monthOfYear")+holobj.get("dayOfMonth"))<0) break;
							hol++;
						}
					}
				}
				fmY++;
				if (holobj!=null) holobj.close();
				holobj=null;
			}
		}
		dres=res-hol;
		return M.itoc(dres);
	}
}
