/*
 * Given an outgoing letter number, returns a four-string summary: the letter number, send date,
 * policy number, and a person's name. The name comes from the post-underwriting row for that
 * policy whose letter number matches. result only casts the String parameter and delegates to
 * getOutBook. getOutBook calls searchFromPost once for each outletter row, and both use the two
 * selector objects held by the instance.
 */
package rte.bl.underwrite.content;

import layout.bean.cunderwrite.OutletterBean;
import layout.bean.cunderwrite.OutletterRecord;
import layout.bean.cunderwrite.PostunderwrtBean;
import layout.bean.cunderwrite.PostunderwrtRecord;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.internal.SelectOutletterCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPostunderwrtCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;

public class RteSearchOutBook extends MrteUsr {
/**
 * Selectors are created once per instance and reused by every call to getOutBook and
 * searchFromPost.
 */
SelectOutletterCunderwrite selOut = new SelectOutletterCunderwrite();
SelectPostunderwrtCunderwrite selPost = new SelectPostunderwrtCunderwrite();
	public boolean paramOK(Object param) {
        if (param instanceof String) return true ;
        else return false ;
    }

    public Object result(Object param) throws Exception {
        String arg1 = (String)param;
        return getOutBook(arg1);
    }
    public String[] getOutBook(String arg1)throws Exception{
    	String s[] = {"","","",""};
    	XTempList templ;
    	// A blank or whitespace-only letter number skips the query and returns four empty strings.
    	if(arg1.trim().length()==0) return s ;
         
        templ = selOut.selectByILetterNo(arg1);
        boolean con = templ.first();
        // Each matching row overwrites all four slots, so with several rows the array reflects
        // only the last one read.
        while(con){
        	OutletterBean pb = OutletterRecord.getOutletterBean(templ.getRecord(OutletterRecord.getRecord(OutletterBean.newInstance())));
        	s[0] = pb.getOLetterNo();
        	s[1] = pb.getSendDate();
        	s[2] = pb.getPolicyNo();
        	s[3] = searchFromPost(pb.getPolicyNo(),arg1);
        	con = templ.next();
        }
        return s;
    }
    public String searchFromPost(String arg1,String ilno)throws Exception{
    	XTempList t = selPost.selectByPolicyNo(arg1);
	    // A single space, not an empty string, marks "no name found" in s[3].
	    if(t==null || t.recordSize()==0) return " ";
	    boolean con = t.first();
	    while(con){
	    	PostunderwrtBean bean = PostunderwrtRecord.getPostunderwrtBean(t.getRecord(PostunderwrtRecord.getRecord(PostunderwrtBean.newInstance())));
	    	// Hitting a row for a different policy ends the search with " " instead of continuing.
	    	if(arg1.compareTo(bean.getPolicyNo())!=0){
	        	return " ";
	        }else if( ilno.trim().compareTo(bean.getLetterNo().trim()) == 0){
	        	return bean.getPreName() + bean.getFirstName() + " " +bean.getLastName();
	        }
	    	con = t.next();
	    }  	
    	return " ";
    }
    public static void main(String[] args) {
    	try{
	    	System.out.println("====>>start date "+DateInfo.sysDate()+" time "+DateInfo.sysTime(6));
	    	System.out.println("---------"+" Test RteSearchOutBook "+"---------");
	    	RteSearchOutBook r = new RteSearchOutBook();
	        String s[] = (String[])r.result("1");
	        System.out.println("s len "+s.length);
	        for(int i=0;i<s.length;i++) System.out.println("i "+i+" = "+s[i]);
	        System.out.println("====>>end date "+DateInfo.sysDate()+" time "+DateInfo.sysTime(6));
    	}catch(Exception e){
    		System.out.println("e = "+e.getMessage());
    	}
    }

    
}
