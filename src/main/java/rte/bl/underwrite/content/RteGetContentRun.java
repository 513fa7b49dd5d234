/*
 * Formats a content running number for the task interface. execute checks for a five-element
 * String array (type, prefix, running, occupation, date) and reads the current running value for
 * the type through ContentrunDAO. It then joins the parts into prefix/run/year when type starts
 * with 'I', or into prefix/occup-running/run/year otherwise. The year part is the first four
 * characters of the date element.
 */
package rte.bl.underwrite.content;

import layout.bean.cunderwrite.ContentrunBean;

import manit.M;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.ContentrunDAO;

import utility.support.DateInfo;

public class RteGetContentRun implements TaskUsr {
	
	public RteGetContentRun() { }
	
	/**
	 * Returns status -1 for a wrong parameter shape, 1 with the exception message when the lookup
	 * or the formatting throws, and 0 with the formatted string otherwise.
	 */
	public Result execute(UserInfo ui ,Object param) {
		if (!(param instanceof String[])){
			String s = "Parameter must be Array of String [5] " ;
			return new Result(M.stou(s) ,-1) ;
		}
		
		String[]         p = (String[])param ;
		if (p.length != 5) {
			String s = "Parameter must be Array of String [5] " ;
			return new Result(M.stou(s) ,-1) ;
		}
		
		String           type = p[0] ,prefix = p[1] ,Running = p[2] ,occup = p[3] ,sysDate = p[4] ;
	    // Used when no contentrun row exists for the type, so the result still contains "00000".
	    String           runNo = "00000" ;
	    String           ret = "" ;
	    try {
		    ContentrunDAO      dao = new ContentrunDAO(ui) ;
		    PrimaryKey         key = new PrimaryKey() ;
		    key.addKey("type" ,type) ;
		    ContentrunBean  cBean = (ContentrunBean)dao.getRunning(key) ;
		    if (cBean != null) {
			    runNo = cBean.getRunning() ;
		    }
			
		    // With main's values (type "B", empty prefix, running and occupation, date
		    // "25601222"), the else branch gives "/-/" + runNo + "/2560". An empty type, or a date
		    // shorter than four characters, throws and returns status 1.
		    if (type.charAt(0) == 'I') {
			    ret = prefix+"/"+runNo+"/"+sysDate.substring(0,4) ;
		    }
			else {
				ret = prefix+"/"+occup+"-"+Running+"/"+runNo+"/"+sysDate.substring(0,4) ;
			}
	    } catch (Exception e) {
	    	return new Result(e.getMessage() ,1) ; 
	    }
	    return new Result(ret ,0) ;
	}
	
    public static void main(String[] args) {
	    try {

		    System.out.println("====>>start date "+DateInfo.sysDate()+" time "+DateInfo.sysTime(6)) ;
		    UserInfo   ui = UserInfo.getInstance() ;
			String[] param = new String[5] ;
			param[0] = "B" ;
			param[1] = "" ;
			param[2] = "" ;
			param[3] = "" ;
			param[4] = "25601222" ;
		    RteGetContentRun run = new RteGetContentRun() ;
		    Result r = run.execute(ui ,param) ;
		    String runNo = (String)r.value() ;
		    System.out.println("****running "+runNo) ;
		    
		    System.out.println("====>>end date "+DateInfo.sysDate()+" time "+DateInfo.sysTime(6)) ;
	    } catch (Exception ee) { System.out.println("Error : "+ee.getMessage()) ; }
    }
}
