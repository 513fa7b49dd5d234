/*
 * Groups applications sent from a region to head office into forwarding books of at most ten, and
 * saves a region_forwardbook row with status N for each book. It links each application's
 * forward-app record to its book, calls NBPending.regionToHQ for it, and returns
 * URTE.getForwardBook for the new book numbers. Structure.splitDivision picks the path. One path
 * groups applications by an underwrite code derived from the sales ID. The other groups them by a
 * section code derived from the branch and the medical flag.
 */
package rte.bl.underwrite.urte;

import java.util.Vector;

import layout.bean.cunderwrite.Region_forwardappBean;
import layout.bean.cunderwrite.Region_forwardappRecord;
import layout.bean.cunderwrite.Region_forwardbookBean;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CbranchCenter;
import rte.bl.underwrite.datarequest.CunderwriteCenter;

import utility.branch.SaveBook;
import utility.cfile.TempFile;
import utility.underwrite.MiscFnc;
import utility.underwrite.NBPending;
import utility.underwrite.Structure;

public class CreateForwardBook extends MrteUsr{
	/**
	 * Number of applications per book; when a counter reaches this value it resets to zero, so the
	 * next application opens a new book.
	 */
	private static final int PER_BOOK = 10;
	public boolean paramOK(Object in){
		return CheckParam.checkObjectArray(in, 5);
	}
	/**
	 * Parameters are region code, policy type, send date, login ID, and a Vector of String arrays
	 * with the branch at element 0 and the temporary policy number at element 1. An empty Vector
	 * ends with exit status 1.
	 */
	public Object result(Object in) throws Exception{
		Object[] param = (Object[])in;

		if(!(param[0] instanceof String))exit("1st parameter must be string", 1);
		if(!(param[1] instanceof String))exit("2nd parameter must be string", 1);
		if(!(param[2] instanceof String))exit("3rd parameter must be string", 1);
		if(!(param[3] instanceof String))exit("4th parameter must be string", 1);
		if(!(param[4] instanceof Vector))exit("5th parameter must be Vector", 1);

		String regionCode = param[0].toString();
		String policyType = param[1].toString();
		String sendDate = param[2].toString();
		String loginID = param[3].toString();
		Vector v = (Vector)param[4];
		
		if(v.isEmpty())exit(M.stou("ไม่มีรายการคำขอที่จะส่ง สนญ."), 1);
		Vector forwardBook = createForwardBook(regionCode, policyType, sendDate, loginID, v);
		return URTE.getForwardBook(regionCode, policyType,forwardBook);
	}
	/**
	 * Returns, in creation order, the first four characters of sendDate followed by the book
	 * number, one entry per book created.
	 */
	private Vector createForwardBook(String regionCode, String policyType, String sendDate, String loginID, Vector v) throws Exception{
		Vector bookNo = new Vector();
		String mainBranch = URTE.getMainBranch(regionCode);
		URTE.getUnwSection(mainBranch);
		int count =0;
		String yyyy = sendDate.substring(0, 4);
		String temp = null;
		String bookSection = null;
		CbranchCenter branchCenter = new CbranchCenter();
		CunderwriteCenter underwriteCenter = new CunderwriteCenter();
		
		if(Structure.splitDivision(sendDate,mainBranch)){
			System.out.println("TACK if");
			String xunw="";
			// Temporary file with a one-character underwrite field and an eight-character
			// tempPolicyNo field, keyed on underwrite. Reading it by key returns the applications
			// of one underwrite code together.
			TempFile underwriteFile = new TempFile(new String[]{"underwrite","tempPolicyNo"}, new int[]{1, 8});
			underwriteFile.setNoOfKey(2);
			underwriteFile.setKey(0, new String[]{"underwrite"});
			for(int ii=0;ii<v.size();ii++){
				String[] tempV = (String[])v.get(ii);
				Record nbappRec = branchCenter.getNbapplicationRecordByTempPolicyNo(user, tempV[1]);
				if(nbappRec!=null){
					String underwrite = Structure.underwriteBySalesID(sendDate, tempV[0], nbappRec.get("salesID"));
					System.out.println("Cbranch "+tempV[0]+" "+tempV[1]+" "+underwrite);
					// xunw collects each distinct underwrite code once. The loop below reads it
					// one character at a time, matching the one-character field width.
					if(xunw.indexOf(underwrite)<0){
						xunw+=underwrite;
					}
					underwriteFile.newRecord();
					underwriteFile.set("underwrite", underwrite);
					underwriteFile.set("tempPolicyNo",tempV[1]);
					underwriteFile.add();
				}
			}
			System.out.println("XUNW = "+xunw);
			for(int xi=0;xi<xunw.length();xi++){
				String underwrite = String.valueOf(xunw.charAt(xi));
				String sectionCode = MiscFnc.toSectionCode(underwrite);
				// The counter restarts for every underwrite code, so each code starts its own book
				// even when the previous book was not full.
				count = 0;
				boolean r = underwriteFile.equal(underwrite);
				while(r&&underwriteFile.get("underwrite").compareTo(underwrite)==0){
					if(count==0){
						temp = SaveBook.insertBook(mainBranch, sectionCode, loginID, "H", "",M.stou("นำส่งใบคำขอและเอกสารประกอบ นอกอำนาจ สนฝ."),"","","R");
						bookNo.addElement(yyyy+temp);
						Region_forwardbookBean forwardBook = Region_forwardbookBean.newInstance();
						forwardBook.setRegionCode(regionCode);
						forwardBook.setYyyy(yyyy);
						forwardBook.setBookNo(temp);
						forwardBook.setStatus("N");
						forwardBook.setUserID(loginID);
						forwardBook.setPolicyType(policyType);
						forwardBook.setSendDate(sendDate);
						underwriteCenter.insertregion_forwardbook(user,forwardBook);
					}
					String tempPolicyNo = underwriteFile.get("tempPolicyNo");
					Record appforwardRec = underwriteCenter.getRegion_forwardappRecordByTempPolicyNo(user, regionCode, "0000", "000000", tempPolicyNo);
					if(appforwardRec!=null){
						Region_forwardappBean fapb = Region_forwardappRecord.getRegion_forwardappBean(appforwardRec);
						Region_forwardappBean rfapb = Region_forwardappRecord.getRegion_forwardappBean(appforwardRec);
						rfapb.setBookNo(temp);
						rfapb.setYyyy(yyyy);
						// A failure here is not caught, so it stops the whole run.
						NBPending.regionToHQ(tempPolicyNo, mainBranch, sectionCode, temp);
						underwriteCenter.updateRegion_forwardapp(user, fapb, rfapb);	
						// count rises only when a forward-app record exists, so applications
						// without one take no room in a book. For example, 23 found applications
						// in one code open books at the 1st, 11th and 21st, giving three books.
						count++;
					}						
					if(count==PER_BOOK)count = 0;
					r = underwriteFile.next();
				}				
			}
			
		}else{
			System.out.println("TACK else");
			for(int i=0;i<v.size();i++){
				String[] tempV = (String[])v.get(i);
				String medical = "N";
				Record nbappRec = branchCenter.getNbapplicationRecordByTempPolicyNo(user, tempV[1]);
				if(nbappRec!=null){
					medical = nbappRec.get("medical");
				}
				String sectionCode = Structure.underwriteByBranch(sendDate, mainBranch);
				System.out.print("sectionCode : "+sectionCode+"  ");
				sectionCode = Structure.unwSectionCode(sectionCode, medical);
				System.out.println(sectionCode);
				// A new book opens on the first application, after every ten, or whenever the
				// section code differs from the current book's; a section change also restarts the
				// count of ten.
				if(count==0||!sectionCode.equals(bookSection)){
				count = 0;
				bookSection = sectionCode;
				temp = SaveBook.insertBook(mainBranch, sectionCode, loginID, "H", "",M.stou("นำส่งใบคำขอและเอกสารประกอบ นอกอำนาจ สนฝ."),"","","R");
				bookNo.addElement(yyyy+temp);
				Region_forwardbookBean forwardBook = Region_forwardbookBean.newInstance();
				forwardBook.setRegionCode(regionCode);
				forwardBook.setYyyy(yyyy);
				forwardBook.setBookNo(temp);
				forwardBook.setStatus("N");
				forwardBook.setUserID(loginID);
				forwardBook.setPolicyType(policyType);
				forwardBook.setSendDate(sendDate);
				underwriteCenter.insertregion_forwardbook(user,forwardBook);
				}
				count++;
				String[] s = (String[])(String[])v.elementAt(i);
				Record rec = underwriteCenter.getRegion_forwardappRecordByTempPolicyNo(user, regionCode, "0000", "000000", s[1]);
				// An existing forward-app record is moved into the book by updating it from its
				// old values to new ones. Otherwise a new record is inserted, with the branch
				// taken from element 0.
				if(rec!=null){
					Region_forwardappBean old = Region_forwardappRecord.getRegion_forwardappBean(rec);
					Region_forwardappBean newB = Region_forwardappRecord.getRegion_forwardappBean(rec);
					newB.setBookNo(temp);
					newB.setYyyy(yyyy);
					underwriteCenter.updateRegion_forwardapp(user, old, newB);				
				}else{
					Region_forwardappBean fapb = Region_forwardappBean.newInstance();
					fapb.setRegionCode(regionCode);
					fapb.setYyyy(yyyy);
					fapb.setBookNo(temp);
					fapb.setTempPolicyNo(s[1]);
					fapb.setBranch(s[0]);
					fapb.setRemark("");
					fapb.setPolicyType(policyType);
					underwriteCenter.insertRegion_forwardapp(user, fapb);
				}
				try{
		            	NBPending.regionToHQ(s[1], mainBranch, sectionCode, temp);
		        }catch(Exception exe){
					System.out.println("RGForward ERROR : "+exe.getMessage());
				}
				if(count==PER_BOOK)count = 0;
			}
		}
		return bookNo;
	}

}
