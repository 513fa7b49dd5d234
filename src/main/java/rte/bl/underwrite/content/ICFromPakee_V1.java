/*
 * Loads a colon-separated text file of health-check results into the yellowindex and yellowinfo
 * records, then gathers the matching policies into a temporary file. The constructor opens the
 * four record files and the input stream. startSearch reads every line and finds or creates the
 * person's yellowindex entry through haveInYellowIndex or getYellowPointer. It then appends a
 * yellowinfo entry to that person's chain and calls moveToTemp for pools I, O and W.
 * searchAidsPakee instead scans existing yellowinfo entries of one record date and feeds the same
 * moveToTemp path; both create the temp file that moveToTemp fills, so one of them must run first.
 */
package rte.bl.underwrite.content;

import java.io.FileInputStream;
import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.cfile.Rtemp;
import utility.cfile.TempFile;
import utility.support.DateInfo;

public class ICFromPakee_V1
{
    /**
     * Record files opened by the constructor and shared by all methods; searchAidsPakee changes
     * their keys and moves their cursors, so a method must position a file before reading it.
     */
    Mrecord         yindex,yinfo,indexno , pakeeseq;
    Rtemp           pakee;
    byte buffer[] =  new byte[304];

    /**
     ข้อมููล จาก file
     */
    String pakeef[] = {"number","comc","prename","fname","mname","lname","sex"
                       ,"bdate","id","Dref","Res","ResC","Dres","remark","reserve"};
    /**
     * Field widths, paired by position with pakeef: number is 10 wide, comc 2, and so on, so the
     * two arrays must keep the same length and order.
     */
    int     pakeel[]= {10,2,15,25,30,30,1,8,13,20,10,30,8,100,2};
    FileInputStream rpakee;
    /**
     * Both are passed to insertPostUnderwrt for every policy row that moveToTemp posts.
     */
    String receiveDate;
    String letterNo;
    /**
     * Created anew by searchAidsPakee and startSearch and filled by moveToTemp; its rows are keyed
     * by branch, then name.
     */
    TempFile        temp;
    HeadMaster      master;

    /**
     * The pakee layout and the stream on filepakee plus ".txt" are built only when filepakee is
     * not blank; with a blank name both stay null, so startSearch needs a non-blank name.
     */
    public ICFromPakee_V1(String filepakee ,String recDate , String letNo )
        throws Exception
    {
      String fpakee;
      yindex = CFile.opens("yellowindex@unwyellow");
      yinfo  = CFile.opens("yellowinfo@unwyellow") ;
      indexno= CFile.opens("indexno@unwyellow")    ;
      pakeeseq = CFile.opens("pakeesequence@unwyellow");
      master = new HeadMaster();
      if(filepakee.trim().length()!=0)
      {
        pakee = new Rtemp(pakeef,pakeel);
        fpakee = filepakee+".txt";
         rpakee = new FileInputStream(fpakee);
        if(rpakee ==null)
            throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00c3\u00b6\u00e0\u00bb\u00d4\u00b4\u00e1\u00bf\u00e9\u00c1")+fpakee);
      }
      receiveDate = recDate;
      letterNo = letNo;
    }
    /**
     * Walks yinfo on key 3 from aidsDate while recordDate still equals aidsDate. It selects
     * entries whose companyCode is "**" or whose healthCode ends in GL, and whose whiteCardDate is
     * eight zeros or passes the blank test, then searches their person in pools I, O and W.
     */
    public void searchAidsPakee(String aidsDate)
        throws Exception
    {
      temp    = new TempFile( tfield,tlen );
      temp.setNoOfKey(1);
      temp.setKey(0,new String[]{"branch","name"});

      Vector investPol = new Vector();
      yinfo.start(3);
      yindex.start(2);
      boolean chk = false;
      System.out.println("start search "+aidsDate);
      for( chk = yinfo.equal(aidsDate) ; ( chk &&
          ( aidsDate.compareTo(yinfo.get("recordDate")) == 0));
           chk = yinfo.next() )
      {
       if(yinfo.get("companyCode").compareTo("**") == 0||
          yinfo.get("healthCode").endsWith("GL"))
         if( (yinfo.get("whiteCardDate").compareTo("00000000")==0)||
             M.itis(yinfo.get("whiteCardDate"),' ')          )   //ไม่ UW.
         {
           System.out.println("healthCode--> "+yinfo.get("healthCode"));
           // Key is the first eight characters of yptr plus "01", the pointer getYellowPointer
           // gives a person's first entry; for example, yptr 0000123403 looks up 0000123401.
           if(yindex.equal(yinfo.get("yptr").substring(0,8)+"01"))
           {
               //---------- IND ----- OUT---- WOW ----------
               moveToTemp( master.searchByNameForPakee(yindex.get("firstName"),yindex.get("lastName"),"I"),"I");
               moveToTemp( master.searchByNameForPakee(yindex.get("firstName"),yindex.get("lastName"),"O"),"O");
               moveToTemp( master.searchByNameForPakee(yindex.get("firstName"),yindex.get("lastName"),"W"),"W");
               //---------- IND ----- OUT---- WOW ----------
          }


        }
      }

    // Puts both files back on key 0 so later lookups do not inherit keys 3 and 2.
    yinfo.start(0);
    yindex.start(0);
    }

    /**
     * Layout of the temp rows: name is 80 wide, sum and premium 9, status and class 1 each.
     */
    String  tfield[] =
    {"name","policyNo" ,"effDate","branch","sum","premium" ,"birth","status","class"};
    int     tlen[]   =
    {    80,   8       ,8        ,3       ,9     ,9         ,8      ,1       ,1};
    /**
     * Reads the whole input in one call sized by available(), splits it on newlines and each line
     * on colons; a non-blank line needs at least twelve colon-separated parts, since indexes 0 to
     * 11 are read.
     */
    public void startSearch()
        throws Exception
    {
        String dateTemp = "";
        temp    = new TempFile( tfield,tlen );
        temp.setNoOfKey(1);
        temp.setKey(0,new String[]{"branch","name"});
        Vector  investPol = new Vector();
        byte[] buff  = new byte[ rpakee.available() ];
        rpakee.read(buff);
        String st[] = M.stou(buff).split("\n");
        for(int i=0;i<st.length;i++){
            System.out.println("st[i].length() = "+st[i].length());
            if(st[i].trim().length()==0)
                continue;
            String theSt[] = st[i].split(":");

            System.out.println("Before STOU : "+theSt[Integer.parseInt("0")]+" "+
                                                theSt[Integer.parseInt("2")]+" "+
                                                theSt[Integer.parseInt("3")]+" "+
                                                theSt[Integer.parseInt("4")]);
            System.out.println("After STOU  : "+theSt[Integer.parseInt("0")]+" "+
                              M.stou(theSt[Integer.parseInt("2")])+" "+
                              M.stou(theSt[Integer.parseInt("3")])+" "+
                              M.stou(theSt[Integer.parseInt("4")]));

            pakee.set(' ');
            pakee.set("number",   theSt[Integer.parseInt("0")]);
            pakee.set("comc",     theSt[Integer.parseInt("1")]);
            pakee.set("prename",  theSt[Integer.parseInt("2")]);
            pakee.set("fname",    theSt[Integer.parseInt("3")]);
            pakee.set("lname",    theSt[Integer.parseInt("4")]);
            pakee.set("sex",      theSt[Integer.parseInt("5")]);
            pakee.set("bdate",    theSt[Integer.parseInt("6")]);
            // Reorders the eight-digit birth date from day-month-year to year-month-day: 15062530
            // becomes 25300615, the order haveInYellowIndex compares against yindex birthDate.
            pakee.set("bdate",pakee.get("bdate").substring(4)+
                                pakee.get("bdate").substring(2,4)+pakee.get("bdate").substring(0,2));
            pakee.set("id",       theSt[Integer.parseInt("7")]);
            pakee.set("Dref",     theSt[Integer.parseInt("8")]);
            pakee.set("Res",      theSt[Integer.parseInt("9")]);
            pakee.set("ResC",     theSt[Integer.parseInt("10")]);
            pakee.set("Dres",     theSt[Integer.parseInt("11")]);
            // The fields are set before these checks, so a skipped line still leaves its values in
            // pakee for the pakeesequence step after the loop.
            if(M.itis(pakee.get("number"),'0'))//skip 1st header
                  continue;
          if(M.itis(pakee.get("number"),' '))//skip
                  continue;
            if(pakee.get("comc").charAt(0)==' ')
              pakee.set("comc",M.setlen(pakee.get("comc"),2));
            System.out.println("com = "+pakee.get("comc")
                               +" fname ="+pakee.get("fname")
                               +" lname "+pakee.get("lname")
                               +" bdate == "+pakee.get("bdate"));
            if(pakeeseq.equal(pakee.get("comc")))
            {
            }
            // Looks for a person with the same first name, last name, birth date and sex initial;
            // "0000000000" means no match.
            String ptr =
            haveInYellowIndex(pakee.get("fname"),pakee.get("lname"),
                pakee.get("sex"),pakee.get("bdate"));
            // Have yindex -> Next have yinfo OK.
            if(ptr.compareTo("0000000000")!=0)
            {
                String lPtr   = "0000000000";
                // Follows the person's chain from ptr: the entry whose nextYptr is -000000001 is
                // the tail, and a yptr whose first eight characters differ from ptr's ends the
                // walk without a tail.
                for(boolean chk=yinfo.equal(ptr) ; chk;
                            chk=yinfo.next())
                {
                   if(yinfo.get("nextYptr").compareTo("-000000001")==0)
                   {
                       lPtr = yinfo.get("yptr");
                       break;
                   }
                   if(ptr.substring(0,8).compareTo(yinfo.get("yptr").substring(0,8))!=0)
                   {
                       break;
                   }
                }
                // With no tail found, the new entry reuses ptr; otherwise its pointer is the value
                // M.inc returns for the tail's yptr. yinfo still sits on the tail, so its nextYptr
                // is rewritten to link to the entry inserted below.
                if(lPtr.compareTo("0000000000")==0)
                {
                   lPtr = ptr;
                }else{
                    lPtr = M.inc(lPtr);
                    yinfo.set("nextYptr",lPtr);
                    yinfo.update();
                }
              yinfo.set(' ');
              yinfo.set("yptr",lPtr);
              yinfo.set("companyCode",pakee.get("comc"));
              yinfo.set("healthCode",setString(pakee.get("Dref"),14));
              yinfo.set("resultCode",setString(pakee.get("Res"),4));
              // When the company is not 10 and ResC has a comma at index 4, two four-character
              // codes are joined, so A123,B456 gives A123B456; otherwise the first eight
              // characters are kept.
              if(!(
                    "10".compareTo(pakee.get("comc"))==0        )
                    &&(pakee.get("ResC").length()>4)&&
                    pakee.get("ResC").charAt(4)==',')
              {
                    yinfo.set("reasonCode",setString(pakee.get("ResC"),4)+setString(pakee.get("ResC").substring(5),4));

              }
              else
              {
                    yinfo.set("reasonCode",setString(pakee.get("ResC"),8));
              }
              yinfo.set("recordDate",DateInfo.sysDate());
              yinfo.set("whiteCardDate",M.clears('0',8));
              // -000000001 marks the new entry as the tail of the chain.
              yinfo.set("nextYptr","-000000001");
              yinfo.insert();
            }

            // not Have yindex
            else
            {
              // New person: getYellowPointer supplies one pointer ending in 01, shared by the
              // yindex entry and its first yinfo entry.
              yindex.set(' ');

              yindex.set("firstName",pakee.get("fname"));
              yindex.set("lastName",pakee.get("lname"));
              yindex.set("sex",pakee.get("sex"));
              yindex.set("preName",pakee.get("prename"));
              // The three substrings rejoin bdate unchanged, so birthDate is stored already in
              // year-month-day order.
              yindex.set("birthDate",
                         pakee.get("bdate").substring(0,4)+pakee.get("bdate").substring(4,6)+pakee.get("bdate").substring(6));
              yindex.set("idNo",pakee.get("id"));
              yindex.set("yptr",getYellowPointer());
              yinfo.set(' ');
              yinfo.set("yptr",yindex.get("yptr"));
              yinfo.set("companyCode",pakee.get("comc"));
              yinfo.set("healthCode",setString(pakee.get("Dref"),14));
              yinfo.set("resultCode",setString(pakee.get("Res"),4));
              yinfo.set("whiteCardDate",M.clears('0',8));
              if(!(
                    "10".compareTo(pakee.get("comc"))==0        )
                    &&(pakee.get("ResC").length()>4)&&
                    pakee.get("ResC").charAt(4)==',')
              {
                    yinfo.set("reasonCode",setString(pakee.get("ResC"),4)+setString(pakee.get("ResC").substring(5),4));

              }
              else
              {
                    yinfo.set("reasonCode",setString(pakee.get("ResC"),8));
              }
              yinfo.set("recordDate",DateInfo.sysDate());
              yinfo.set("nextYptr","-000000001");
              yinfo.insert();
              yindex.insert();
            }
            // Every accepted line, whether the person is new or known, has that name's policies
            // searched in pools I, O and W.
            System.out.println("MoveToTemp - ");
                      //---------- IND ----- OUT---- WOW ----------
                     moveToTemp( master.searchByNameForPakee(pakee.get("fname"),
                             pakee.get("lname"),"I"),"I");
                     moveToTemp( master.searchByNameForPakee(pakee.get("fname"),
                                 pakee.get("lname"),"O"),"O");
                     moveToTemp( master.searchByNameForPakee(pakee.get("fname"),
                                 pakee.get("lname"),"W"),"W");
                     //---------- IND ----- OUT---- WOW ----------
          }

        System.out.println(" OUt LOOP !!! ");
        // pakee now holds the last non-blank line, so the company's lastSequence becomes that
        // line's number: updated if the company has a pakeesequence entry, inserted otherwise.
        if(pakee.get("comc").charAt(0)==' ')
          pakee.set("comc",M.setlen(pakee.get("comc"),2));
        if(pakeeseq.equal(pakee.get("comc")))
        {
          pakeeseq.set("lastSequence",pakee.get("number"));
          pakeeseq.update();
        }
        else
        {
          pakeeseq.set(' ');
          pakeeseq.set("companyCode",pakee.get("comc"));
          pakeeseq.set("lastSequence",pakee.get("number"));
          pakeeseq.insert();
        }

    }
    /**
     * For each name record in vec, fetches its policies in pool poolNo and its person record; a
     * missing person record gives birth 00000000.
     */
    public void moveToTemp(Vector vec,String poolNo)
        throws Exception
    {
      Vector pol = null;
      Record r   = null;
      Record a   = null;
    System.out.println("vec of pol == "+vec.size());
      for(int j=0;j<vec.size();j++)
      {
        r = (Record)vec.elementAt(j);
        pol = master.getMasterByNameID(poolNo,r.get("nameID"));
        a = master.getPersonByNameID(r.get("nameID"));
              for(int i=0;i<pol.size();i++)
              {
                Record p = (Record)pol.get(i);
      //----------------------------------fill temp -----------------------
        if("XDL#".indexOf(p.get("policyStatus1"))<0)
          {
            System.out.println("policy === "+p.get("policyNo"));
            temp.set("name",r.get("preName")+r.get("firstName")+" "+r.get("lastName"));
            temp.set("policyNo",p.get("policyNo"));
            temp.set("branch",p.get("branch"));
            temp.set("sum",p.get("sum"));
            temp.set("effDate",p.get("effectiveDate"));
            // Only policies effective within 730 days of today are added to temp and posted with
            // insertPostUnderwrt under code 25; for older ones the fields are set but no row is
            // added.
            if(DateInfo.calDay(temp.get("effDate"),DateInfo.sysDate(),new byte[3],new byte[3])<=730)
            {
            temp.set("class",p.get("class"));
            temp.set("premium",M.setlen(p.get("lifePremium"),9));
            if(a!=null)
              temp.set("birth",a.get("birthDate"));
            else
              temp.set("birth","00000000");
            temp.set("status",p.get("policyStatus1"));
            temp.add();
            master.insertPostUnderwrt( receiveDate,  letterNo,  temp.get("branch"), "25",
            temp.get("policyNo"), r.get("firstName"), r.get("lastName"), r.get("preName"),
            poolNo);
            }

    //------------------- fill ---------- end-----------------------------
          }

          }



      }
    }

    /**
     * Truncates s to len characters and returns shorter strings unpadded; for example,
     * setString("ABCDE",4) gives ABCD.
     */
    public String setString(String s,int len)
    {
      if(s.length()> len)
        return s.substring(0,len);
      return s ;
    }

    /**
     * Reads the pointer in indexno entry 99, stores the value M.inc returns for it, and returns
     * the old pointer plus "01", so 00001234 gives 0000123401. Throws when entry 99 is missing.
     */
    public String getYellowPointer()
        throws Exception
    {
      if(!indexno.equal("99"))
          throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00c1\u00d5\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5 indexno"));
      String indx9 = indexno.get("pointer");
      indexno.set("pointer",M.inc(indx9));
      indexno.update();
      return indx9+"01";
    }
    /**
     * Steps through yindex from equal(fname) while firstName still equals fname. It returns the
     * yptr of the first entry with the same last name, birth date and sex initial, otherwise
     * 0000000000; bdate must be in stored year-month-day order.
     */
    public String haveInYellowIndex(String fname, String lname,
        String sex, String bdate)
    {
      for(boolean chkk =yindex.equal(fname);
        chkk && (fname.compareTo(yindex.get("firstName"))==0) ;
                 chkk = yindex.next() )
      {
        if((lname.compareTo(yindex.get("lastName")) ==0)  &&
            (bdate.compareTo(yindex.get("birthDate"))==0) &&
            (sex.charAt(0) == yindex.get("sex").charAt(0))  )
          return yindex.get("yptr");
      }
      return "0000000000";

    }



 public void closeAllFile() {

 }
  }
