/*
 * Matches each entry of a direct-marketing name list against the person name master, gathers that
 * person's ordinary, industrial and whole-life policies, and writes one pipe-separated row per
 * entry into one of three CSV files chosen by the status it derives. All work runs in the
 * constructor, which main triggers. The Mrecord fields hold the open files and their cursors,
 * which the nested scans share. For each list entry the name index is searched by last name, and
 * each same-named person's nameID then keys the three policy masters, whose records fold into a
 * status pair st1/st2, a type string and a five-year flag.
 */
package rte.bl.underwrite.directmarketing;

import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class DuplicateCustomer {
/**
 * Each record is opened once in the constructor and keeps its own cursor; the policy masters are
 * switched to index 1 so equal(nameID) lands on a person's first policy, and the scans below
 * depend on those cursor positions.
 */
Mrecord emp,listname,namemst,omaster,imaster,wmaster,sale,person;

  // Both dates are yyyymmdd: an effective date before today five years back is over five years.
  private static boolean overFiveYears(String effectiveDate){
    return effectiveDate.compareTo(DateInfo.nextMonth(DateInfo.sysDate(),-60))<0;
  }

  /**
   * Runs the whole job, so constructing the object is the entire run: opening, scanning and
   * writing all happen here.
   */
  DuplicateCustomer(){

  	String arr[]=null;
    Vector vfile=null;
  	try{

      FileOutputStream fout1=new FileOutputStream("/c/rte/bl/underwrite/directmarketing/fAon1_1.csv");
      FileOutputStream fout2=new FileOutputStream("/c/rte/bl/underwrite/directmarketing/fAon2_1.csv");
      FileOutputStream fout3=new FileOutputStream("/c/rte/bl/underwrite/directmarketing/fAon3_1.csv");
      listname=CFile.opens("dmnameok@dmapp");
      namemst=CFile.opens("name@mstperson");
      omaster=CFile.opens("ordmast@mstpolicy");
      imaster=CFile.opens("indmast@mstpolicy");
      wmaster=CFile.opens("whlmast@mstpolicy");
      person=CFile.opens("person@sales");
      omaster.start(1);
      imaster.start(1);
      wmaster.start(1);

      // countAll counts list entries read, while count counts accepted entries plus scanned
      // policies; scountAll and scount are the next progress thresholds, each raised by 10000
      // after printing.
      int count=0,countAll=0,scountAll=10000,scount=10000;
      if((listname.equal("u9126")))
        System.out.println(countAll+"-:"+listname.get("firstName")+":"+listname.get("lastName"));

      // Scanning starts at key u9126 of the list; if no record is found there, the three CSV files
      // are still created, left empty and closed.
      boolean st=listname.equal("u9126");
  		while(st){
        countAll++;
        // Integer division gives 0 only once countAll exceeds the threshold: at countAll 10001,
        // 10000/10001 is 0, so a line is printed and the threshold moves to 20000.
        if((scountAll/countAll)==0){
          System.out.println(countAll+"-:"+listname.get("firstName")+":"+listname.get("lastName"));
          scountAll+=10000;
        }

        String fname=listname.get("firstName");
        String lname=listname.get("lastName");
        // Entries with a blank first or last name are reported and skipped, get no row in any file
        // and are not added to count.
        if((fname.trim().length()==0)||(lname.trim().length()==0)){
          System.out.println("FirstName Error----:"+fname+":"+lname);
          st=listname.next();
          continue;
        }
        // count is never reset, so it holds both the customers processed and every policy record
        // scanned; countStart marks where this customer's policies start.
        count++;
        int countStart=count;

  //Determine the owner by LastName_FirstName
        namemst.start(3);
        // equalGreat positions on the first name-index entry at or after lname; the loop then
        // walks forward while the last name still matches, so every person sharing that last name
        // is visited and only those whose first name also matches are used.
        boolean ok=namemst.equalGreat(lname);
        // st1 is the status label and st2 the class: '1' after a policy with status I, D or X, '2'
        // for any other policy found, ' ' when none is found; the single-space starts matter
        // because charAt(0) is tested against ' '.
        String st1=" ",st2=" ";
        String type=" ";
        boolean st3=false;
        Mrecord master=null;

    		while(ok&&(M.cmps(lname.trim(),namemst.get("lastName"))==0)){
          if(M.cmps(fname.trim(),namemst.get("firstName"))==0){
//SEARCH FOR THE ORDINARY POLICY
            if(omaster.equal(namemst.get("nameID"))){
              // type gains one letter per master that holds this person, D when the first policy's
              // branch is 801 and A otherwise; it starts as a space, so two hits give " D,A".
              if(type.trim().length()!=0)
                type+=",";
              if(omaster.get("branch").compareTo("801")==0)
                type+="D";
              else
                type+="A";
              boolean mst=true;
    			    while(mst&&(M.cmps(namemst.get("nameID"),omaster.get("nameID"))==0)){
                count++;
                if(omaster.get("policyStatus1").charAt(0)=='I'){
                  st1="I";
                  st2="1";
                }else if(omaster.get("policyStatus1").charAt(0)=='D'){
                  st1="D";
                  st2="1";
                }else if((omaster.get("policyStatus1").charAt(0)=='X')&&
                         (st1.charAt(0)!='I')){
                  st1="X";
                  st2="1";
                }
                // The remaining rules run only while no I, D or X status has been seen; st3
                // follows the last such policy scanned, not the first.
                if(st2.charAt(0)!='1'){
                  st2="2";
                  if((omaster.get("policyStatus1").charAt(0)=='L')&&
                     ((st1.charAt(0)==' ')||(st1.charAt(0)=='L'))){
                    st1="L";
                  }else if(person.equal(omaster.get("salesID"))){
                    String st4=person.get("highStrid");
                    if((st4.charAt(0)=='B')&&(st4.charAt(st4.length()-1)=='C'))
                      st1="Orphan";
                  }
                  // If no rule set a label, the policy's raw status becomes st1; once set, it is
                  // kept for later policies unless I, D, X, L or Orphan replaces it.
                  if(st1.charAt(0)==' ')
                    st1=omaster.get("policyStatus1");
                  if(overFiveYears(omaster.get("effectiveDate")))
                    st3=true;
                  else
                    st3=false;
                }
                mst=omaster.next();
              }
    			  }

//SEARCH FOR THE INDUSTRIAL POLICY
            if(imaster.equal(namemst.get("nameID"))){
              if(type.trim().length()!=0)
                type+=",";
              if(imaster.get("branch").compareTo("801")==0)
                type+="D";
              else
                type+="A";
              boolean mst=true;
    			    while(mst&&(M.cmps(namemst.get("nameID"),imaster.get("nameID"))==0)){
                count++;
                if(imaster.get("policyStatus1").charAt(0)=='I'){
                  st1="I";
                  st2="1";
                }else if(imaster.get("policyStatus1").charAt(0)=='D'){
                  st1="D";
                  st2="1";
                }else if((imaster.get("policyStatus1").charAt(0)=='X')&&
                         (st1.charAt(0)!='I')){
                  st1="X";
                  st2="1";
                }
                if(st2.charAt(0)!='1'){
                  st2="2";
                  if((imaster.get("policyStatus1").charAt(0)=='L')&&
                     ((st1.charAt(0)==' ')||(st1.charAt(0)=='L'))){
                    st1="L";
                  }else if(person.equal(imaster.get("salesID"))){
                    String st4=person.get("highStrid");
                    if((st4.charAt(0)=='B')&&(st4.charAt(st4.length()-1)=='C'))
                      st1="Orphan";
                  }
                  if(st1.charAt(0)==' ')
                    st1=imaster.get("policyStatus1");
                  if(overFiveYears(imaster.get("effectiveDate")))
                    st3=true;
                  else
                    st3=false;
                }
                mst=imaster.next();
              }
    			  }

//SEARCH FOR THE WHOLE LIFE POLICY
            if(wmaster.equal(namemst.get("nameID"))){
              if(type.trim().length()!=0)
                type+=",";
              if(wmaster.get("branch").compareTo("801")==0)
                type+="D";
              else
                type+="A";
              boolean mst=true;
    			    while(mst&&(M.cmps(namemst.get("nameID"),wmaster.get("nameID"))==0)){
                count++;
                if(wmaster.get("policyStatus1").charAt(0)=='I'){
                  st1="I";
                  st2="1";
                }else if(wmaster.get("policyStatus1").charAt(0)=='D'){
                  st1="D";
                  st2="1";
                }else if((wmaster.get("policyStatus1").charAt(0)=='X')&&
                         (st1.charAt(0)!='I')){
                  st1="X";
                  st2="1";
                }
                if(st2.charAt(0)!='1'){
                  st2="2";
                  if((wmaster.get("policyStatus1").charAt(0)=='L')&&
                     ((st1.charAt(0)==' ')||(st1.charAt(0)=='L'))){
                    st1="L";
                  }else if(person.equal(wmaster.get("salesID"))){
                    String st4=person.get("highStrid");
                    if((st4.charAt(0)=='B')&&(st4.charAt(st4.length()-1)=='C'))
                      st1="Orphan";
                  }
                  if(st1.charAt(0)==' ')
                    st1=wmaster.get("policyStatus1");
                  if(overFiveYears(wmaster.get("effectiveDate")))
                    st3=true;
                  else
                    st3=false;
                }
                mst=wmaster.next();
              }
    			  }
          }
          ok=namemst.next();
        }
        // Row layout: type, an empty field, first and last name, then three phone numbers,
        // separated by |, with the status appended when the row is written.
        String buffer=(type+"||"+listname.get("firstName")+"|"+
                       listname.get("lastName")+"|"+
                       listname.get("phoneNumber1")+"|"+
                       listname.get("phoneNumber2")+"|"+
                       listname.get("phoneNumber3"));
        // st2 routes the row: '1' to fAon1_1, '2' to fAon2_1, and an entry with no matching person
        // or no policy to fAon3_1, labelled NF.
        if(st2.charAt(0)=='1'){
          fout1.write(M.utos(buffer+"|"+st1+"\r\n"));
        }else if(st2.charAt(0)=='2'){
          // Relabels a row as "5N2" only when it is not "Orphan", the last scanned policy took
          // effect more than 5 years ago, and it is the customer's only policy.
          if((st1.compareTo("Orphan")!=0)&&(st3)&&(count-countStart==1))st1="5N2";
          fout2.write(M.utos(buffer+"|"+st1+"\r\n"));
        }else{
          fout3.write(M.utos(buffer+"|"+"NF"+"\r\n"));
        }
        // Same threshold test as above but on count, which also grows with policies, so these
        // lines appear at irregular list positions.
        if((scount/count)==0){
          System.out.println(count+"++++++++:"+listname.get("firstName")+" "+
                             listname.get("lastName"));
          scount+=10000;
        }
        st1=" ";st2=" ";type=" ";
        st=listname.next();
      }
      fout1.close();
      fout2.close();
      fout3.close();
    }catch(Exception e){
      System.out.println("ERROR:"+e.getMessage());
    }
  }

  public static void main(String arg[]){
  	// Construction performs the entire job; the arguments are ignored.
  	new DuplicateCustomer();
  }
}
