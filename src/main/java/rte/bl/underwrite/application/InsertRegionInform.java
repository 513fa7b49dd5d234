package rte.bl.underwrite.application;

import java.util.Vector;

import manit.M;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.internal.SelectRegion_informbookCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectRegion_informdetailCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;

public class InsertRegionInform extends MrteUsr {
	public static void main(String[] args) throws Exception {
		// Calls result directly with sample arguments, so paramOK is not consulted.
		String[] params = {"5104","040373210", "007","AA117942"};
		new InsertRegionInform().result(params);
	}
	public boolean paramOK(Object obj) {
		return CheckParam.checkStringArray(obj, 4);
	}
	/**
	 * Reads the four strings in order: user, application number, book key, book id.
	 */
	public Object result(Object obj) throws Exception {
		String[] s = (String[])obj;
		String userByWhom = s[0];
		String app = s[1];
		String bookkey = s[2];
		String bookid =  s[3];
		String dis = M.mapt("06fvvdc0h'fegobodki");
		System.out.println("region 01");
		SelectRegion_informdetailCunderwrite regionDet = new SelectRegion_informdetailCunderwrite();
		NewComment nComment = new NewComment();
		// The vector is replaced for each book, so each comment carries only that book's lines.
		Vector vector = new Vector();
		System.out.println("region 02");
		
		SelectRegion_informbookCunderwrite regionBook = new SelectRegion_informbookCunderwrite();
		XTempList xtB = regionBook.selectByKey1(bookkey,bookid);
		for ( boolean more = xtB.first() ; more ; more = xtB.next() ){
			if(xtB.get("mailFlag").compareTo("X") != 0){
				String title = dis;
				vector = new Vector();
				vector.add(M.mapt("g]-mujsoy'lnv ")+xtB.get("bookNo")+"/"+xtB.get("yyyy"));
				vector.add(M.mapt(";yomujlj'  ")+DateInfo.formatDate(1,xtB.get("sendDate")));
				if(!M.itis(xtB.get("receiveDate"),'0')){
					vector.add(M.mapt(";yomujiy[ ")+DateInfo.formatDate(1,xtB.get("receiveDate")));
				}
				if(!M.itis(xtB.get("returnDate"),'0')){
					vector.add(M.mapt(";yomuj9v[ : ")+DateInfo.formatDate(1,xtB.get("returnDate")));
				}
				System.out.println("region 03");
				
				String bookNo = xtB.get("bookNo");
				// sType and sTitle are parallel arrays. The heading sTitle[i] is added only before
				// the first detail row of type sType[i], so a type with no rows adds no heading.
				String[] sType = {"C","I","D"};
				String[] sTitle = {M.mapt("lkgs96"),M.mapt("c0h'fegobodki"),M.mapt("gvdlkico[")};
				for(int i = 0; i < sType.length; i++){
					boolean p0 = false;
					String sequ = "";
					XTempList xtD = regionDet.selectByKey0(bookid,bookNo,sType[i]);
					for ( boolean more1 = xtD.first() ; more1 ; more1 = xtD.next()){
						if(!p0){
							vector.add(sTitle[i]);
							p0 = true;
						}
						// A row whose sequence differs from the previous row starts a new numbered
						// item. sequ resets to "" for each type, so the first row is numbered.
						// Rows with sequences 1, 1, 2 give a numbered line, then an indented
						// continuation line, then another numbered line.
						if(xtD.get("sequence").compareTo(sequ) != 0){
							vector.add("\t"+M.edits(xtD.get("sequence"))+"."+xtD.get("text"));
						}else {
							vector.add("\t  "+xtD.get("text"));
						}
						sequ = xtD.get("sequence");
					}
				}
				System.out.println("region 04");
				nComment.newComment(userByWhom, app, ProcessID.OTHER, title, vector);
			}
		}
		System.out.println("region 05");
		return null;
	}
}
