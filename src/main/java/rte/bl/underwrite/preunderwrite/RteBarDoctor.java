/*
 * Steps through the full doctor list from SelectDoctor and returns one doctor record as bytes,
 * picked by a navigation code. "b" gives the first doctor, "v" the one before a given doctor, "x"
 * the one after, and any other code the last. The given doctor is identified by a key string whose
 * last two characters are the sequence and whose rest is the doctor code.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.ArrayList;
import java.util.Vector;

import layout.bean.cunderwrite.DoctorBean;
import layout.bean.cunderwrite.DoctorRecord;

import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.internal.SelectDoctor;

import utility.cfile.XTempList;

public class RteBarDoctor extends MrteUsr
{
	@Override
	public boolean paramOK(Object prm)
	{
		return CheckParam.checkObjectArray(prm,2);
	}

	@Override
	public Object result(Object prm) throws Exception
	{
		// The parameter must be a String array: the navigation code, then the current doctor key.
		String[] temp=(String[]) prm;
		String bt=temp[0];
		String con=temp[1];
		return getRecord(bt, con);
	}

	public static void main(String[] args) throws Exception
	{
		new RteBarDoctor().result(new String[]{"x","\u0e27.2274401"});
	}

	/**
	 * For key "ABC12301", doctorCode "ABC123" and sequence "01" are matched.
	 */
	private Vector getRecord(String bt, String con) throws Exception
	{
		 Record record = null;
	     XTempList doc = new SelectDoctor().selectAll() ;
	     if(bt.compareTo("b")==0){
	          if ( doc.first() )
	          		record = getDoctorRecord(doc);
	     }
	      else if(bt.compareTo("v")==0)
	      {
	    	  System.out.println("<<< "+con.subSequence(0,con.length()-2)+"|"+con.substring(con.length()-2));
	    	  boolean doctor =  doc.first() ;
	    	  while ( doctor){
	  	          System.out.println("V "+doc.get("doctorCode"));
	    		  if(!((String)doc.get("doctorCode")).equals(con.subSequence(0,con.length()-2)) ){
		    		  	doctor = doc.next() ;
		    		  	continue;
	    		  }
        		  if(!((String)doc.get("sequence")).equals(con.substring(con.length()-2)) ){
		    		  	doctor = doc.next() ;
		    		  	continue;
        		  }
	    		  // If the match is the first doctor, previous fails; the record stays null and
	    		  // the first doctor is returned instead.
	    		  if( doc.previous() ) {
	    			  record = getDoctorRecord(doc);
	    			  System.out.println("previous  "+con.substring(0,con.length()-2)+" >"+record.get("doctorCode"));
	    		  }
	    		  break;
	    	  }
	          if(record == null && doc.first() )  record = getDoctorRecord(doc);
	      } else if(bt.compareTo("x")==0)
	      {
	    	  boolean doctor =  doc.first() ;
	    	  while ( doctor){
	    		  if(!((String)doc.get("doctorCode")).equals(con.subSequence(0,con.length()-2)) ){
	    			  doctor = doc.next() ;
	    			  continue;
	    		  }
        		  if(!((String)doc.get("sequence")).equals(con.substring(con.length()-2)) ){
		    		  	doctor = doc.next() ;
		    		  	continue;
        		  }
	    		  // If the match is the last doctor, next fails; the fallback then returns the
	    		  // last doctor. The same fallbacks apply when no doctor matches.
	    		  if(doc.next()) {
	    			  record = getDoctorRecord(doc);
	    			  System.out.println("next  "+con.substring(0,con.length()-2)+" >"+record.get("doctorCode"));
	    		  }
	    		  break;
	    	  }
	          if(record == null && doc.last() )  record = getDoctorRecord(doc);
	    
	      }
	      else{
	          if (  doc.last()  )
	          		record = getDoctorRecord(doc);
	      }
		Vector v = new Vector();
		// Only the raw bytes of the chosen record are returned, as the single element of the
		// Vector.
		v.addElement(record.getBytes());
		return v;
	}
	
	private Record getDoctorRecord(XTempList xtl) throws Exception
	{
		// Copies each of the list's default fields into a new doctor record, so only those fields
		// are filled.
		ArrayList<String> arl=xtl.getDefaultFields();
		Record rec=DoctorRecord.getRecord(DoctorBean.newInstance());
		for(String f : arl)
		{
			rec.set(f, xtl.get(f));
		}
		return rec;
	}
}
