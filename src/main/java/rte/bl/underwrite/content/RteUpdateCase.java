/*
 * Copies scored policies of one period into the tmppostunderwrt file as posting records waiting
 * for check. result splits its two strings into a period and a score threshold and calls pullCase.
 * pullCase scans policyscoring<period> and calls insertTmppost once for each qualifying row.
 * insertTmppost fills in the policy type from daily<period> and the name and branch from the appln
 * file of the period stored on that daily row, then inserts the record and throws if the insert
 * fails.
 */
package rte.bl.underwrite.content;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.prename.Prename;
import utility.support.DateInfo;
import utility.underwrite.StatusID;

public class RteUpdateCase extends Mrte{

	/**
	 * Accepts only a string array checked by CheckParam with 2 as the expected size; result reads
	 * index 0 as the period and index 1 as the threshold.
	 */
	public boolean paramOK( Object p ){  return CheckParam.checkStringArray(p, 2 );  }

    String pCase = "";
    String yyyymm = "";

    /**
     * Hold the policy number and score of the most recently matched scoring row; pullCase sets
     * them just before passing them to insertTmppost.
     */
    String policyNo = "";
    String score = "";

    Mrecord poscoring;
    Mrecord tmppost;
    Mrecord appln;
    Mrecord daily;
	public Object result( Object p ) throws Exception {
        String[] param =(String[])p;
        yyyymm = param[0];
        pCase = param[1];

        pullCase(yyyymm, pCase);
        return null;
	}

    public void pullCase(String yymm , String pCase )throws Exception{
        System.out.println( "===== pull Case =====");
        System.out.println( "yyyymm : " + yymm );
        System.out.println( "pCase : " + pCase );

        int j = 0;
        // The file name is built from the period, so "6101" opens policyscoring6101@cunderwrite;
        // every row is visited from first() until next() returns false.
        poscoring = Masic.opens( "policyscoring"+ yymm +"@cunderwrite");
        for( boolean ok = poscoring.first() ; ok ;ok = poscoring.next()){
            int i = M.cmps(pCase , poscoring.get("score"));

            // A row qualifies when M.cmps of the threshold against its score is zero or negative;
            // j counts qualifying rows and is printed at the end.
            if( i <= 0){
                policyNo = poscoring.get("policyNo") ;
                score = poscoring.get("score") ;
                j++;
                insertTmppost(yymm, policyNo, score) ;
            } else
                System.out.println("---------------------------------------");
        }
        System.out.println(j);
    }

    public void insertTmppost( String yymm, String policyNo, String score)throws Exception{

        int i = 0;

        System.out.println( "YYYYMM > > > "+ yymm);
        System.out.println( "policyNo > > > "+ policyNo );

        String preName = "" ;
        tmppost = Masic.opens( "tmppostunderwrt@cunderwrite") ;
        daily = Masic.opens("daily" + yymm +"@cunderwrite") ;
        daily.start(1);

        tmppost.set("employeeID" ,"0000000");
        tmppost.set("policyNo" ,policyNo) ;
        String receiveDate = DateInfo.sysDate();
        tmppost.set("receiveDate" ,receiveDate) ;
        tmppost.set("jobNo" ,"11" );

        String policyType = "" ;
        // When no daily row matches, typeOfPolicy and the name and sender fields are not set here,
        // yet the record is still inserted below.
        if( daily.equal(policyNo)){
            policyType = daily.get("policyType");
            tmppost.set("typeOfPolicy" ,policyType);

            String appyyyymm = daily.get("yymm");
            System.out.println(appyyyymm);
            // The appln file is chosen by the yymm stored on the daily row, not by the period
            // being processed.
            appln = Masic.opens("appln" + appyyyymm +"@cunderwrite");
            appln.start(1);
            if( appln.equal(policyNo )){
                preName = appln.get("preName");
                preName = Prename.getFull(preName);
                tmppost.set("preName" ,preName  );

                tmppost.set("firstName" ,appln.get("firstName")) ;
                tmppost.set("lastName"  ,appln.get("lastName")) ;
                tmppost.set("sender"    ,appln.get("branch")) ;
            } else{
                tmppost.set("preName" ,"") ;
                tmppost.set("firstName" ,"") ;
                tmppost.set("lastName" ,"") ;
                tmppost.set("sender" ,"") ;
            }

        }

        tmppost.set("letterNo" ,"B00000000000000000000000");
        tmppost.set("policyPeriod" ,yymm);
        tmppost.set("postStatus" ,StatusID.WAIT_FOR_CHECK);
        tmppost.set("postStatusDate" ,"00000000" );
        tmppost.set("score" ,score );
        tmppost.set("flagPrintTabian" ,"0");
        tmppost.set("reserve" ,"0");


        boolean  b = tmppost.insert() ;
        System.out.println( "Boolean " + b);

        // A false insert stops the scan: the exception propagates out of pullCase and result, and
        // rows inserted earlier stay in the file.
        if( ! b )
            throw( new Exception ( M.stou( "\u00c1\u00d5\u00e0\u00a4\u00ca\u00cd\u00c2\u00d9\u00e8\u00e1\u00c5\u00e9\u00c7\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00c5\u00a7\u00e1\u00bf\u00e9\u00c1\u00e4\u00b4\u00e9")));

        System.out.println( "--------------------------------------------------------");

    }

}
