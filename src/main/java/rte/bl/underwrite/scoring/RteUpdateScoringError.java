/*
 * Writes a list of error scores for one employee into the chapter's errorscore table, inserting or
 * updating one row per entry. Each entry's error name is turned into a code by a linear scan of
 * the errorname table in searchCode. The code, the employee number and the entry's sequence
 * together form the row key. Dates are turned around from day/month/year to year-month-day before
 * they are stored.
 */
package rte.bl.underwrite.scoring;

import java.util.Vector;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

/**
 * Inserts or updates the error scores of an employee in the errorscore table of the given chapter
 */
 public class RteUpdateScoringError extends Mrte {
     /**
      * Both handles are opened at the start of result, and searchCode reads name, so searchCode
      * works only after result has opened the tables.
      */
     Mrecord name, scoring;
     /**
      * The three array elements that result reads are the chapter, the employee number, and a
      * Vector of String arrays.
      */
     public boolean paramOK(Object parm) {
	     return CheckParam.checkObjectArray(parm,3);
     }
     public Object result( Object parm) throws Exception {
	       System.out.println("========== Update Scoring Error ==========");
	       boolean r = false ;
	       Object[] objary = (Object[])parm ;
	       String chapter = (String)objary[0] ;
	       String employeeNo = (String)objary[1] ;
	       // Each String array in the Vector needs at least five entries: error name, score,
	       // detail, date in d/m/y form with slashes, and sequence.
	       Vector vscore = (Vector)objary[2] ;
       	 // The chapter is added to the table name, so each chapter writes to its own errorscore
       	 // table.
       	 scoring = CFile.opens( "errorscore"+chapter+"@cunderwrite" ) ;
         name = CFile.opens( "errorname@cunderwrite" ) ;
	       String str[] ;
	       String scode ;
	       int iseq ;
	       String who ;
	       for(int i=0;i<vscore.size();i++) {
	             iseq = 0 ;
		           who = "" ;
		           str = (String[])vscore.elementAt(i) ;
          	 System.out.println("str[0] = "+str[0]) ;
		         System.out.println("str[1] = "+str[1]) ;
		         System.out.println("str[2] = "+str[2]) ;
		         System.out.println("str[3] = "+str[3]) ;
          	 System.out.println("str[4] = "+str[4]) ;
	             // When no name matches, the code is an empty string, so the key is just the
	             // employee number followed by the sequence.
	             scode = searchCode(str[0]) ;
	             if( scoring.equal( employeeNo+scode+str[4] )) {
	                   scoring.set( "score" , str[1] ) ;
	                   scoring.set( "detail" , str[2] ) ;
	                   scoring.set( "date",yymmdd(str[3]) ) ;
		                 r = scoring.update() ;
            	 } else {
                   scoring.set( ' ' ) ;
	                 scoring.set( "employeeNo" , employeeNo ) ;
	                 scoring.set( "code" , scode ) ;
	                 scoring.set( "sequence" , str[4] ) ;
          	       scoring.set( "score" , str[1] ) ;
	                 scoring.set( "detail" , str[2] ) ;
	                 scoring.set( "date",yymmdd(str[3]) ) ;
                   r = scoring.insert() ;
            	 }
	       }
	       // Only the last entry's insert or update decides r, and an empty Vector leaves r false.
	       if(r) return new Boolean(true) ;
	       else return new Boolean(false) ;
      }
      public String searchCode(String now) {
             String code = "" ;
	           boolean at = name.first() ;
	           while(at) {
		               // Both sides are trimmed, so padding in the stored name or the given name
		               // does not stop a match.
		               if(name.get("name").trim().equals(now.trim())){
                         code = name.get("code") ;
                         break ;
		               }
                   at = name.next() ;
             }
	           return code ;
      }
      String yymmdd(String ddmmyy) {
	           System.out.println("date = "+ddmmyy) ;
             // The date needs at least two slashes; for example "25/12/66" splits into "25", "12",
             // "66" and comes back as "661225".
             String ddmy[] = ddmmyy.split("/") ;
             System.out.println("date = "+ddmy[2]+ddmy[1]+ddmy[0]) ;
   	         return ddmy[2]+ddmy[1]+ddmy[0] ;
      }
  }
