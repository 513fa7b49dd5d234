/*
 * Gathers a person's policy history for one temporary policy by sending one shared key vector to
 * three remote search services and merging their answers. searchHistory builds the vector from an
 * application record and an insured record and appends every earlier name held for that temporary
 * policy in the previous-name file. It then calls each service through callRte, which turns a
 * non-zero status into an exception. Each reply is loaded into its own Ihistory, and the three are
 * joined in the order master, underwrite, branch. The previous-name file is opened once in the
 * constructor and shared by all calls on the instance.
 */
package rte.bl.underwrite.checker;

import java.util.Vector;

import layout.underwrite.Ihistory;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;

public class PsHistory{
     /**
      * Previous-name file opened by the constructor; each searchHistory call repositions its
      * cursor, so calls on one instance share it.
      */
     Mrecord fname ;

     public PsHistory() throws Exception {
          fname = CFile.opens("cbranch","nbpreviousname");
     }

     public Ihistory searchHistory( Record one, Record two ) throws Exception{
           String tempPolicyNo = one.get("tempPolicyNo");
           String planCode = one.get("planCode");
           String age = two.get("age");
           String idNo = two.get("idNo");
           String payDate = one.get("payDate");
           int mnaction = 'O';
           int bnaction = 'I';
           boolean showIncomeAndPhone = false;
           // Income display is on only for plan code SN when age compares equal to "0"; the
           // income-and-phone flag stays false.
           boolean showIncome = planCode.compareTo("SN")==0 && M.cmps(age,"0")==0;

         // The same vector is passed unchanged to all three searches, so its element order is the
         // layout each of them receives.
         Vector keyvector = new Vector();
           keyvector.add( new Boolean( showIncomeAndPhone) );
           keyvector.add( new Boolean( showIncome) );
           keyvector.add( new Character((char) mnaction) );
           keyvector.add( new Character((char) bnaction) );
           keyvector.add( planCode );
           keyvector.add( idNo );
           keyvector.add( payDate );
           // This slot holds eight '0' characters produced by M.clears.
           keyvector.add( M.clears('0',8) );
           keyvector.add(
            new String[] {tempPolicyNo,one.get("applicationNo"),one.get("policyNo") } );
           keyvector.add(
             new String[] {two.get("firstName"),two.get("lastName")} );
           // equalGreat positions at the first entry whose key is not below tempPolicyNo, and the
           // loop stops at the first entry with another tempPolicyNo. Only this policy's earlier
           // names are appended, each as a first/last-name pair after the current name.
           boolean ok = fname.equalGreat(tempPolicyNo);
           while( ok && fname.get("tempPolicyNo").compareTo(tempPolicyNo)==0 ){
           keyvector.add(
            new String[] {fname.get("firstName"),fname.get("lastName")} );
                  ok = fname.next();
           }

           Object[] objectSm = (Object[])
                    callRte("searchmaster","rte.search.master.mstnewcase.MstSearch",keyvector);
           // Each reply is an Object array whose first element is the String array loaded into an
           // Ihistory built with the same display flag and action codes.
           Ihistory histSm = new Ihistory(
                                   showIncomeAndPhone,
                                   (char)mnaction,
                                   (char)bnaction );
           histSm.fromStrings( (String[]) objectSm[0]);
           Object[] objectUw = (Object[])
                    callRte("searchcunderwrite","rte.search.underwrite.checker.AppSearch",keyvector);
           Ihistory histUw = new Ihistory(
                                   showIncomeAndPhone,
                                   (char)mnaction,
                                   (char)bnaction );
           histUw.fromStrings( (String[]) objectUw[0]);
           Object[] objectNb = (Object[])
                    callRte("searchbranch","rte.search.branch.newcase.BraSearch",keyvector);
           Ihistory histNb = new Ihistory(
                                   showIncomeAndPhone,
                                   (char)mnaction,
                                   (char)bnaction );
           histNb.layout().fieldName();
           histNb.fromStrings( (String[]) objectNb[0]);
           // The merged history is built with its first flag false and the same codes, then takes
           // the three partial histories in master, underwrite, branch order.
           Ihistory history = new Ihistory( false , (char)mnaction, (char)bnaction );
           history.joinRecord(histSm);
           history.joinRecord(histUw);
           history.joinRecord(histNb);
           return history;
     }

    /**
     * Runs the named remote service class with the given parameter. A non-zero status raises an
     * Exception whose message is the returned value; otherwise the value is returned as is.
     */
    private Object callRte(String name ,String className, Object object) throws Exception {
        Result result = PublicRte.getResult(name,className, object);
        if( result.status() != 0 )
                throw new Exception( result.value().toString() );
        return result.value();
    }

    /**
     * Runs locally for the upper-cased temporary policy number in args[0], which must exist in
     * both the application and insured files. Copies of both current records go to searchHistory,
     * and the merged history is shown. Errors are printed, not rethrown.
     */
    public static void main( String args[] ) {
      try {
	      PublicRte.setRemote(false);

          Mrecord application = CFile.opens("cbranch","nbapplication");
          Mrecord insured = CFile.opens("cbranch","nbinsured");
          String key = args[0].toUpperCase();
          if( !application.equal(key) )
                throw new Exception("Temp Pol Not Found : 1");
          if( !insured.equal(key) )
                throw new Exception("Temp Pol Not Found : 2");
          PsHistory rte = new PsHistory();
          Ihistory resultHistory = rte.searchHistory( application.copy() , insured.copy() );
           resultHistory.showHistory();
       }catch( Exception ex){
          System.out.println("Exception = " + ex.getMessage());
       }
    }

}
