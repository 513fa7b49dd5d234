/*
 * Builds the display text for one job of an application from three sources in turn: the job's
 * remark, every comment detail line for that sequence, and, for book processes, lines from
 * ForBookDisplay. The parameter is {yymm, appno, seqNo} with an optional fourth filter that
 * defaults to "OTHER". Lines are joined with newlines and the result is trimmed.
 */
package rte.bl.underwrite.application;

import java.util.Vector;

import manit.M;
import manit.Record;
import manit.rte.Result;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectCommentYYMMCunderwrite;
import rte.bl.underwrite.preunderwrite.ForBookDisplay;

import utility.cfile.XTempList;
import utility.underwrite.Book;
import utility.underwrite.UNW;

public class GetProcessDesc extends MrteUsr {
	private CunderwriteCenter cunderwriteCenter;

	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param,3) || CheckParam.checkStringArray(param,4);
	}

	public static void main(String[] args) throws Exception {
		GetProcessDesc tst = new GetProcessDesc();
		tst.result(new String[]{args[0],args[1],args[2]});
	}
	
	public Object result(Object param) throws Exception {
		String[] array = (String[])param;
		String yymm = array[0];
		String appno = array[1];
		String seqNo = array[2];
        String filter = "OTHER";
        if( array.length > 3 ){
		  filter = array[3];
        }
		 
		return getDesc(yymm,appno,seqNo,filter);
	}

	public String getDesc(String yymm,String appno,String seqNo,String filter) throws Exception {
		String desc = "";
		cunderwriteCenter = new CunderwriteCenter();
		Record jb = cunderwriteCenter.getJobYYMMRecordByApplicationNo(user, yymm, appno, seqNo);
		if( jb == null ) exit(M.stou("ไม่พบกระบวนการที่ระบุ"),9);
		
        // Any filter other than exactly "OTHER" returns an empty string for processes that
        // UNW.showProcess rejects.
        if( filter.compareTo("OTHER") != 0 ){
          if( !UNW.showProcess(jb.get("processNo")) ) return desc;
        }
		
		if( jb.get("remark").trim().length() > 0 ){
		  desc += jb.get("remark") + "\n";
		}

		XTempList cbt = new SelectCommentYYMMCunderwrite().selectBySeqNo(yymm, appno, seqNo);
		boolean ok = cbt.first();
		while( ok ) {
			desc += cbt.get("detail") + "\n";
			System.out.println("> "+desc);
			ok = cbt.next();
		}
		// head starts true when nothing has been gathered yet, so the M.clears('-',40) separator
		// is inserted only between existing text and the book lines.
		boolean head = desc.trim().length()==0;
		if( Book.haveBookProcess(jb.get("processNo")) ){
			// Any failure while building the book text is printed and ignored, so the remark and
			// comment text is still returned.
			try{
				String[] p = Book.getBookParam(yymm,jb.get("sendDate"),jb.get("remark"));
				Result rt = new ForBookDisplay().execute(user,p);
				if( rt.status() == 0 ){
					if( !head ) {
						desc += "\n"+M.clears('-',40)+"\n";
						head = true;
					}
					// Element 1 of the book result is a vector of lines, and each line is appended
					// on its own line.
					Vector v = (Vector)rt.value();
					Vector vd = (Vector)v.elementAt(1);
					for(int i=0;i < vd.size();i++)
					{
						desc += vd.elementAt(i).toString()+"\n";
						System.out.println("text : "+desc);
					}
				}
			}catch( Exception e ){e.printStackTrace();}
		}
		return desc.trim();
	}
}
