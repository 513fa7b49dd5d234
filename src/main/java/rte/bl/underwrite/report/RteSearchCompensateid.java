/*
 * Builds an underwriting report that links each daily policy record whose insured person has a
 * referenceID starting with "COMP" to the other policies of the same person, found through the
 * idNo and through compensateid links, and queues those policies for the tempreferenceid file.
 * result opens every file into shared fields and then calls searchRegion, which walks the daily
 * file and calls searchBranch for each record; insertFile writes the queued rows last.
 * searchBranch works through the shared cursors mst, person, name and comp and switches their keys
 * as it goes. It therefore depends on result having opened them and having set comp to key 1
 * first.
 */
package rte.bl.underwrite.report;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.prename.Prename;
import utility.support.DateInfo;

public class RteSearchCompensateid extends Mrte{

    /**
     * vreturn collects the report rows, each a 12-element String array; vinsert collects the
     * policyType, policyNo and personID triples that insertFile writes out.
     */
    Vector vreturn,vinsert;
    String date,yyyymm;
    /**
     * Cursors shared by all methods; mst is never opened itself but is pointed at ord, ind or whl
     * before each policy lookup, so after a search it is left on whichever file was used last.
     */
    Mrecord daily,person,name,mst,ord,ind,whl,comp,emp,cer;
    /**
     * no numbers each qualifying daily record in turn across the whole run; count numbers the rows
     * produced for that record, starting at 0 for the daily row itself.
     */
    int no=0,count;

    public boolean paramOK(Object param){ return param instanceof String; }

    public Object result(Object param) throws Exception {

        vreturn=new Vector();
        vinsert=new Vector();

        // The parameter is read as yyyymmdd: "25490300" gives yyyymm "254903" and date "00", which
        // makes searchRegion scan the whole month; a string shorter than 8 characters throws here.
        date=((String)param).substring(6,8);
        yyyymm=((String)param).substring(0,6);

System.out.println("yyyymm="+yyyymm+"    date="+date);
        // Only the daily file name depends on the parameter; the other files are opened by fixed
        // names.
        daily=CFile.opens("daily"+yyyymm+"@cunderwrite");
        person=CFile.opens("person@mstperson");
        name=CFile.opens("name@mstperson");
        ord=CFile.opens("ordmast@mstpolicy");
        ind=CFile.opens("indmast@mstpolicy");
        whl=CFile.opens("whlmast@mstpolicy");
        comp=CFile.opens("compensateid@mstperson");
        emp=CFile.opens("employee@cunderwrite");
        cer=CFile.opens("cert@mortgage");


        // Key 1 is set once here because searchBranch positions comp with equal(idNo) on every
        // call without setting a key itself.
        comp.start(1);
        searchRegion();
        // insertFile runs only after the full scan, so nothing is written if the search throws
        // part-way.
        insertFile();

    return vreturn;
  }


  void searchRegion() throws Exception{

int i=0;

        // Day "00" means no day filter, so every daily record of the month goes to searchBranch.
        if(date.substring(0,2).equals("00")){
            System.out.println("----- search ALL -----");
            boolean dailyok = daily.first();
            while(dailyok){

                searchBranch();

                dailyok = daily.next();
            } // dailyok
        }else{
System.out.println("search Date");
            // Key 2 lets equal(date) land on a record with that policyDate, and the loop stops as
            // soon as policyDate changes.
            daily.start(2);
            boolean dailyok = daily.equal(date);
            while(dailyok && date.equals(daily.get("policyDate"))){

                searchBranch();

                dailyok = daily.next();
            } // dailyok
         }// else
    }// searchRegion

  void searchBranch() throws Exception{

    // Records without an attachment never reach the person checks.
    if(daily.get("attachment").trim().length()==0) return; // attachment is blank

    if(daily.get("policyType").charAt(0)=='R' || daily.get("policyType").charAt(0)=='M') return;

    if(daily.get("policyType").charAt(0)=='I') mst=ind; else mst=ord;
    mst.start(0);
    // The daily record is dropped when its policyNo is not found in the chosen master file.
    if(!mst.equal(daily.get("policyNo"))) return;

    // vi holds the policy numbers already queued for this daily record only, so a policy reached
    // twice here is queued once, but another daily record can queue it again.
    Vector vi=new Vector();

//-------------------- verify REFERENCEID ----------------------
                    person.start(0);
                      name.start(0);

                      // Key 0 chain: master nameID leads to name, and name personID leads to
                      // person. Only persons whose referenceID begins with "COMP" continue, and a
                      // referenceID shorter than four characters throws in substring.
                      if(   name.equal(mst.get("nameID"))
                        &&  person.equal(name.get("personID"))
                        &&  person.get("referenceID").substring(0,4).compareTo("COMP")==0){

                        String ci="";
                        String uw="";
                        String uw2="";
                        // The application file is chosen by the daily record's yymm. ci and uw2
                        // stay empty when the application or its underwriter's employee record is
                        // missing, and both are copied into every row produced for this record.
                        Mrecord appln=CFile.opens("appln"+daily.get("yymm")+"@cunderwrite");
                        if(appln.equal(daily.get("applicationNo"))){
                            ci=appln.get("underwriter");
                            if(emp.equal(ci)) uw2=emp.get("preName")+emp.get("firstName")+" "+emp.get("lastName");
                        }

                        no++;
                        count=0;

                      // The first row describes the daily record itself, with branch and
                      // policyStatus1 in the last two columns.
                      vreturn.addElement(new String[]{ci,uw2,M.setlen(M.itoc(no),3)
                              ,M.setlen(M.itoc(count++),3)
                              ,daily.get("policyNo")
                              ,daily.get("insuredName")
                              ,person.get("referenceID")

                              ,daily.get("birthDate")
                              ,person.get("sex")
                              ,daily.get("effectiveDate")
                              ,daily.get("branch")
                              ,mst.get("policyStatus1")
                          });
                          if(!vi.contains(daily.get("policyNo"))){
                              vi.addElement(daily.get("policyNo"));
                              vinsert.addElement(new String[]{daily.get("policyType"),daily.get("policyNo"),person.get("personID")});
                            }


//-------------------- verify idNo ------------------------
                     String idNo=daily.get("idNo");

                 // Key 1 on person and name switches the lookups to idNo and personID; the next
                 // searchBranch call resets them to key 0.
                 person.start(1);
                 name.start(1);

                 if(        person.equal(idNo)){

                   boolean namok = name.equal(person.get("personID"));
                   // Every name record of the matched person is visited, and its nameID is
                   // searched by key 1 in each master file chosen by j.
                   while(namok && name.get("personID").equals(person.get("personID"))){

                     System.out.println("personID="+person.get("personID"));
                     // j picks the master file and the policyType code written to vinsert: 0 gives
                     // ord with "O", 1 gives ind with "I", and 2 gives whl with "W".
                     for(int j=0;j<3;j++){

                        String bd="";
                        String code="";
                        if(j==0){
                            mst=ord;
                            code="O";
                          }else
                        if(j==1){
                            mst=ind;
                            code="I";
                          }else
                        if(j==2){
                            mst=whl;
                            code="W";
                          }else{
                            mst=cer;
                            code="O";
                          }

                          mst.start(1);
                        System.out.println("          nameID="+name.get("nameID")+"  personID="+person.get("personID"));
                        System.out.println("               "+mst.equal(name.get("nameID")));

                        boolean mp = mst.equal(name.get("nameID"));
System.out.println("               "+mst.get("policyNo"));


                        // Every master record sharing the name's nameID becomes a row, with branch
                        // and policyStatus1 in the last two columns; bd holds its policy number
                        // for the vi duplicate check.
                        while(mp && mst.get("nameID").equals(name.get("nameID"))){

                            String certNo ="";
                            String statCer="";

                            if(j==3){
                                statCer="799";
                                certNo=mst.get("certNo");
                                bd=" ("+mst.get("policyNo")+")";
                              }else{
                                statCer= mst.get("branch");
                                certNo=mst.get("policyStatus1");
                                bd=mst.get("policyNo");
                              }
                            System.out.println("               "+"OK");
                          // Rows found through idNo show that idNo in the reference column and
                          // take the insured name from the name record rather than the daily
                          // record.
                          vreturn.addElement(new String[]{ci,uw2
                                  ,M.setlen(M.itoc(no),3),M.setlen(M.itoc(count++),3)
                                  ,mst.get("policyNo")
                                  ,Prename.getAbb(name.get("preName"))+name.get("firstName")+" "+name.get("lastName")
                                  ,idNo
                                  ,person.get("birthDate")
                                  ,person.get("sex")
                                  ,mst.get("effectiveDate")
                                  ,statCer
                                  ,certNo
                              });
                            if(j!=3 && !vi.contains(bd)){
                                vi.addElement(bd);
                                vinsert.addElement(new String[]{code,bd,person.get("personID")});
                              }
                            mp = mst.next();
                          }
                      } // j for
                      namok = name.next();
                    } // endwhile
                  } // ENDIF VERIFY IDNO
//-------------------- END verify idNo ------------------------

                System.out.println("Open @compensateid : "+idNo);

                // comp is still on key 1 from result, and every compensateid row whose referenceID
                // equals this idNo is followed.
                boolean compok = comp.equal(idNo);
                while(compok && comp.get("referenceID").equals(idNo)){

                    System.out.println("              comp : "+comp.get("compensateID"));

                    // person is still on key 1 here, so compensateID is looked up by the same key
                    // as idNo above; the walk over names and masters that follows repeats the idNo
                    // search for that person.
                    if(person.equal(comp.get("compensateID"))){

                       boolean namok = name.equal(person.get("personID"));

                       while(namok && name.get("personID").equals(person.get("personID"))){

                         for(int j=0;j<3;j++){

                        String bd="";
                        String code="";
                        if(j==0){
                            mst=ord;
                            code="O";
                          }else
                        if(j==1){
                            mst=ind;
                            code="I";
                          }else
                        if(j==2){
                            mst=whl;
                            code="W";
                          }else{
                            mst=cer;
                            code="O";
                          }

                          mst.start(1);
                          boolean mp = mst.equal(name.get("nameID"));


                          while(mp && mst.get("nameID").equals(name.get("nameID"))){

                                String certNo ="";
                                String statCer="";

                                if(j==3){
                                    statCer="799";
                                    certNo=mst.get("certNo");
                                    bd=" ("+mst.get("policyNo")+")";
                                  }else{
                                    statCer= mst.get("branch");
                                    certNo=mst.get("policyStatus1");
                                    bd=mst.get("policyNo");
                                  }

                            // These rows carry the compensateID in the reference column instead of
                            // the idNo.
                            vreturn.addElement(new String[]{ci,uw2
                                  ,M.setlen(M.itoc(no),3),M.setlen(M.itoc(count++),3)
                                  ,mst.get("policyNo")
                                  ,Prename.getAbb(name.get("preName"))+name.get("firstName")+" "+name.get("lastName")
                                  ,comp.get("compensateID")
                                  ,person.get("birthDate")
                                  ,person.get("sex")
                                  ,mst.get("effectiveDate")
                                  ,statCer
                                  ,certNo
                              });
                            if(j!=3 && !vi.contains(bd)){
                                vi.addElement(bd);
                                vinsert.addElement(new String[]{code,bd,person.get("personID")});
                              }
                            mp = mst.next();
                          }// mp
                        } // j for
                       namok=name.next();
                      } // endwhile
                    } // ENDIF compensated person found

                     compok= comp.next();
                  } // compok

                      } // ENDIF REFERENCEID

//-------------------- END verify REFERENCEID ----------------------

  }


    /**
     * Writes one tempreferenceid row per queued triple, with processOk, changeInsuredAge and
     * updateMaster set to "N" and printDate from DateInfo.sysDate().
     */
    void insertFile() throws Exception {

        Mrecord temp=CFile.opens("tempreferenceid@srvservice");

        String str[]=null;
            for(int i=0;i<vinsert.size();i++){
               str = (String[])vinsert.elementAt(i);

               temp.set("policyType",str[0]);
               temp.set("policyNo",str[1]);
               temp.set("processOk","N");
               temp.set("changeInsuredAge","N");
               temp.set("printDate",DateInfo.sysDate());
               temp.set("oldPersonID",str[2]);
               temp.set("newPersonID","0000000000000");
               temp.set("updateMaster","N");

               temp.insert();

              } // for i

        } // insertFile

}// class
