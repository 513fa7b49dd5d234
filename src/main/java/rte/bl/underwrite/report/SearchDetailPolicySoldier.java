/*
 * Writes a semicolon-separated text report for the policy numbers between spno and epno, read from
 * indmast when way is "ind" and from ordmast otherwise. A policy is kept when its prename maps to
 * occupation "05" or its own occupation code is "05". The constructor does all the work. Its
 * helpers move shared cursors: getPreName positions nm, whose name and personID the constructor
 * then reads, while getRider, getProvince and findWhichRegion each add columns. main takes way,
 * the start policy and the end policy.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.address.Damphur;
import utility.address.Dprovince;
import utility.address.Dtambon;
import utility.cfile.CFile;
import utility.prename.Prename;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;
import utility.underwrite.UnderwrtMsg;

public class SearchDetailPolicySoldier {
  /**
   * These cursors are shared between the constructor and the helpers, so the position a helper
   * leaves is what later code reads.
   */
  Mrecord ind ,ord ,nm,ps,rd ,add,po,sname;

  public SearchDetailPolicySoldier(String way,String spno,String epno) throws Exception{
    //way ord,ind
   
    UnderwrtMsg occ  = new UnderwrtMsg("utility.text.OccupationText"	,"utility.text.OccupationID");
    // The output name comes from the arguments; for example way "ord" with range 1000000 to
    // 1999999 gives DetailPolicySoldierord_1000000_1999999.txt in the working directory.
    FileOutputStream fout = new FileOutputStream("DetailPolicySoldier"+way+"_"+spno+"_"+epno+".txt");
    
    ord  = Masic.opens("ordmast@mstpolicy");
    ind  = Masic.opens("indmast@mstpolicy");
    rd   = Masic.opens("rider@mstpolicy");
    nm   = Masic.opens("name@mstperson");
    sname= Masic.opens("name@sales");
    ps   = Masic.opens("person@mstperson");
    add  = Masic.opens("address@mstperson");
    
    String rem = "",i2= "0";
    
    // Any value of way other than exactly "ind" reads ordmast.
    po = ord;
    
    if(way.compareTo("ind")==0)
       po = ind;
    
    System.out.println("start "+way+" : "+spno+" - "+epno);
   
    // The range is inclusive and compared as strings: the scan starts at the first policyNo at or
    // above spno and stops once String.compareTo puts policyNo after epno.
    boolean keep = po.equalGreat(spno.trim());

    while(keep && epno.compareTo(po.get("policyNo"))>= 0){
       System.out.println("policyNo : "+po.get("policyNo"));
       System.out.println("occupationCode : "+po.get("occupationCode"));
      
       // getPreName is evaluated first, so nm is looked up for every policy, even those that
       // qualify only through occupation code "05".
       if(getPreName(po.get("nameID")) || po.get("occupationCode").trim().equals("05")){
         System.out.println("--------------------------------");

         String temp = nm.get("preName").trim();
         temp =DMUtility.preNameFormat(temp);
         
         rem =  po.get("policyNo")+";"+temp      +";"+nm.get("firstName")+" "+nm.get("lastName")+";";
        // A missing person row still writes two empty fields, which keeps the columns after it
        // aligned.
        if(ps.equal(nm.get("personID")))
           rem+=  DateInfo.formatDate(1,ps.get("birthDate"))+";"+  ps.get("sex")+";";
        else rem+=";;";

        rem +=  occ.getTextByID(po.get("occupationCode"))+";"+
                DateInfo.formatDate(1,po.get("effectiveDate"))+";"+
                po.get("policyStatus1")+";"+
                po.get("policyStatus2")+";"+
                po.get("planCode")+";"+
                po.get("sum")+";"+
                po.get("lifePremium")+";";

         rem += getRider(po.get("policyNo"));

         String pro="";
         pro = getProvince(po.get("contactAddressID"));
              
         // Only ordmast rows supply a payment mode; indmast rows always write "0".
         if(way.compareTo("ind")!=0)i2 = po.get("mode"); else i2 = "0";

         rem += i2+";";
         rem += pro+";";

         // The sales structure names are the last part of the line and get no trailing semicolon.
         rem+=findWhichRegion(po.get("salesID"));
            

         System.out.println(rem);

         fout.write(M.utos(rem+"\n"));
        }

        keep = po.next();
   }
    System.out.println("finish "+spno+" - "+epno);
  }

  /**
   * Resolves address, then tambon, then amphur, then province. It returns "" when the address,
   * tambon or amphur lookup fails.
   */
  private String getProvince(String addressId) throws Exception{
    String province = "";
    if(add.equal(addressId)){
      Dtambon dtambon = new Dtambon();
      Damphur damphur = new Damphur();
      Dprovince dprovince = new Dprovince();

      if(dtambon.equal((add.get("tumbon"))) && damphur.equal(dtambon.get("amphur"))){
        if(dprovince.equal(damphur.get("province"))){
           province = dprovince.get("name");
        }else{
           province = dprovince.get("name");
        }
      }
    }
    return province;
  }

  /**
   * Returns true only when the name row exists and Prename maps its prename to "05"; a null
   * mapping returns false.
   */
  private boolean getPreName(String nameId)throws Exception{
    boolean f = false;
    if(nm.equal(nameId)){
      String ggg =Prename.getOccupationFromPrename(nm.get("preName").trim());
      System.out.println("preNameType : "+ggg);
      if(ggg==null){
               return f;
      }
      if(ggg.compareTo("05")==0){
       f = true;
      }
    }
    return f;
  }

  /**
   * Lists each rider as "type:edited sum/" and then adds the rider premium total, summed with
   * M.addnum from "0". A policy with no riders yields ";0;".
   */
  private String getRider(String policyNo) throws Exception{
    String rem="",i2 = "0";

    boolean g = rd.equalGreat(policyNo);

    while(g && policyNo.equals(rd.get("policyNo"))){
      rem+=  rd.get("riderType")+":"+M.edits(rd.get("riderSum"))+"/";
      i2  =M.addnum(i2 ,rd.get("riderPremium"));
      g = rd.next();
    }
    if(rem.length()==0) rem = ";";

    rem = rem + i2+";";

    return rem;
  }
  
  /**
   * Searches struct@sales by salesId on index 1 until it reaches a row whose strid starts with 'A'
   * or 'B', falling back to "00000" if there is none. It then climbs parentStrid links on index 0,
   * adding "strid:prename first last:" for every node whose strid starts with G, H, L or N.
   */
  String findWhichRegion(String salesId)throws Exception{
    Mrecord ap = CFile.opens("struct@sales");
    ap.start(1);
    boolean ok = ap.equal(salesId);
    while(ok && M.cmps(salesId,ap.get("salesID"))==0 &&
    ap.get("strid").charAt(0)!='B' && ap.get("strid").charAt(0)!='A' )ok =ap.next();
    
    String strid = (ok && M.cmps(salesId,ap.get("salesID"))==0) ? ap.get("strid") : "00000";
    
    ap.start(0);
    ok = ap.equal(strid);
    String agent="00000",name="";
    
    while(ok){

      if(ap.get("strid").charAt(0)=='G'||ap.get("strid").charAt(0)=='H'||
         ap.get("strid").charAt(0)=='L'||ap.get("strid").charAt(0)=='N'){
          
          String aaa = ap.get("strid");
          
           ok = sname.equal(ap.get("salesID"));
           while(ok && sname.get("salesID").equals(ap.get("salesID"))){
           
             name.trim();
             name +=aaa+":"+Prename.getFull(sname.get("preName"))+
             sname.get("firstName")+" "+sname.get("lastName")+":"; 
             ok = sname.next();
           }//while
      }//if
      
     // The climb ends when a node's parentStrid has no row of its own.
     ok =ap.equal(ap.get("parentStrid"));
    }//while

    return name;    
  }

  public static void main(String[] ssg) {
    try{
      // Expects three arguments: way, the start policy and the end policy. Any failure only prints
      // its message.
      new SearchDetailPolicySoldier(ssg[0].trim(),ssg[1].trim(),ssg[2].trim());
    }catch(Exception e){
      System.out.println("Error : "+e.getMessage());
    }
  }
}
