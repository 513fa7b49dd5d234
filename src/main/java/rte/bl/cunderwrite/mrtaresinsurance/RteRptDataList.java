/*
 * Derives reinsurance figures for one certificate from a Vector of String arrays. Element 0 is the
 * current request, and any later elements are earlier records. The constructor copies request
 * fields and then runs setPrev, setPres, setBasicPrem and setExtraPrem in that order, each reading
 * fields the one before it filled. getArray packs the 26 results into a fixed order and appends
 * both inputs and results to a text file. Every amount is kept as a String and worked through
 * MrtaReinsFunction and the M helpers.
 */
package rte.bl.cunderwrite.mrtaresinsurance;

import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.util.Vector;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.underwrite.MrtaReinsFunction;

public class RteRptDataList
{
  /**
   * Input rows: element 0 feeds the request fields and every rate lookup, while elements from 1
   * onward are summed only in setPrev and otherwise just dumped by write.
   */
  private Vector vData;
  private String policy;
  private String cert;
  private String period;
  private String sex;
  private String birthDate;
  private String commDate;
  private String oLifeSum;
  private String oAccSum;

  private String lifeNAR;
  private String accNAR;

  private String lifePrevRe;
  private String lifePresRe;
  private String accPrevRe;
  private String accPresRe;

  private String lifeNarPrevReins;
  private String lifeNarPresReins;	
  private String accNarPrevReins;
  private String accNarPresReins;

  private String lifeBasicPrem;
  private String extraLifePrem;
  private String accBasicPrem;
  private String extraAccPrem;
  private String tpdBasicPrem;
  private String extraTPDPrem;
  private String emRate;
  private String tpdRate;


  public RteRptDataList(Vector vData)
  {
    try
    {
      this.vData = vData;

      // Request index map: 0 policy, 1 cert, 2 commDate, 4 life sum, 5 accident sum, 9 birth date,
      // 10 sex, 15 period, 21 life NAR, 22 emRate, 23 tpdRate. Index 5 also feeds accNAR and,
      // through oAccSum, accNarPresReins.
      String[] axRequest = (String[])vData.elementAt(0);
      policy = axRequest[0];
      cert = axRequest[1];

      period = axRequest[15];
      sex = axRequest[10];
      birthDate = axRequest[9];
      commDate = axRequest[2];
      oLifeSum = axRequest[4];
      oAccSum = axRequest[5];

      lifeNAR = axRequest[21];
      accNAR = axRequest[5];

      emRate = axRequest[22];
      tpdRate = axRequest[23];


      // accNarPresReins takes the whole accident sum, which setBasicPrem later prices into
      // accBasicPrem with the 0.00075 factor.
      accPrevRe = "0";			//----> set to zero always
      accPresRe = "0";
      accNarPrevReins = "0";
      accNarPresReins = oAccSum;


      // Order matters: setPres reads lifePrevRe when there are earlier rows, setBasicPrem reads
      // lifeNarPresReins, and setExtraPrem reads lifeBasicPrem. An exception stops the chain at
      // the catch below, so the later fields stay null and getArray returns those nulls.
      setPrev();
      System.out.println("setPrev Complete");
      setPres();
      System.out.println("setPres Complete");

      setBasicPrem();
      System.out.println("setBasic Complete");
      
      setExtraPrem();
      System.out.println("setExtra Complete");

   }catch(Exception e)
    {
      System.out.println("error :"+e.getMessage());
    }
  }


  /**
   * Packs the fields in a fixed 26-slot order (for example slot 14 is lifeNarPrevReins and slot 25
   * is tpdRate) and appends a dump through write on every call, so calling it twice appends twice.
   */
  public String[] getArray()
  {

      String[] String = new String[26];

      String[0] = policy;
      String[1] = cert;
      String[2] = period;
      String[3] = sex;
      String[4] = birthDate;

      String[5] = commDate;
      String[6] = oLifeSum;
      String[7] = oAccSum;

      String[8] = lifeNAR;
      String[9] = accNAR;
      String[10] = lifePrevRe;
      String[11] = lifePresRe;
      String[12] = accPrevRe;
      String[13] = accPresRe;
      String[14] = lifeNarPrevReins;
      String[15] = lifeNarPresReins;
      String[16] = accNarPrevReins;
      String[17] = accNarPresReins;
      String[18] = lifeBasicPrem;
      String[19] = extraLifePrem;
      String[20] = accBasicPrem;
      String[21] = extraAccPrem;
      String[22] = tpdBasicPrem;
      String[23] = extraTPDPrem;
      String[24] = emRate;
      String[25] = tpdRate;

      write(String);

     return String;
  }

  /**
   * Splits the request's findNAR value against the fixed 3000000 limit. It must run after setPrev,
   * because the multi-row branch starts from lifePrevRe, which is still null before setPrev has
   * run.
   */
  public void setPres() throws Exception
  {
    String[] axRequest = (String[])vData.elementAt(0);

   if(vData.size()==1)		//-----> only one record
   {
      String nar = MrtaReinsFunction.findNAR(axRequest[0],axRequest[15],axRequest[10],axRequest[13],axRequest[4]);
      // rest is the M.subnum of 3000000 and nar. When M.cmps against "0" is not negative, the
      // whole nar becomes lifePresRe and lifeNarPresReins is "0". Otherwise lifePresRe is pinned
      // at 3000000 and the M.subnum of nar and 3000000 goes to lifeNarPresReins.
      String rest = M.subnum("3000000",nar);

      if(M.cmps(rest,"0")>=0)	    //----> nar ไม่ท่วม 3mb
      {
        lifePresRe = nar;
        lifeNarPresReins = "0";
      }
      else			//----> nar ทะลุ
      {
        lifePresRe = "3000000";
        lifeNarPresReins = M.multiply(M.subnum(nar,"3000000"),"1", 0);
      }
   }
   else
   {
      String preRe = "0";
      String preNar = "0";
      String nar = MrtaReinsFunction.findNAR(axRequest[0],axRequest[15],axRequest[10],axRequest[13],axRequest[4]);
      // Here the room is measured from lifePrevRe, the rounded figure setPrev derived from the
      // earlier rows, rather than from nar.
      String rest = M.subnum("3000000", lifePrevRe);          //----> 3M ลบค่าที่ระบบซื้อไว้จริง

      // Three cases are decided by M.cmps: room below zero gives lifePresRe "0", nar below the
      // room gives nar, and otherwise lifePresRe is the room itself. lifeNarPresReins then takes
      // what M.subnum leaves of nar after lifePresRe.
      if(M.cmps(rest,"0")<0)
        lifePresRe = "0";
      else if(M.cmps(nar,rest)<0)
        lifePresRe = nar;
      else
        lifePresRe = rest;

      lifeNarPresReins = M.subnum(nar,lifePresRe);

   }
  }

  /**
   * With one row there are no earlier records, and both previous figures are "0".
   */
  public void setPrev() throws Exception
  {
    if(vData.size()==1)
    {
		lifePrevRe = "0";
        	lifeNarPrevReins = "0";

    }
    else
    {
      String totalLife = "0";	//----> compose for reinsurance
      String totalLife_PsRet = "0";   // compose for retention
      Mrecord m = CFile.opens("mrtareinsure@cunderwrite");
      for(int i=1;i<vData.size();i++)
      {
        // Each earlier row's findNAR value is accumulated. If m.equal accepts the row's
        // policy+cert key, the value is added to totalLife weighted by getRatio and to
        // totalLife_PsRet weighted by getRatio_PsRetLife. If not, the full value is added to
        // totalLife_PsRet only.
        String[] axData = (String[])vData.elementAt(i);

        String sumNAR =  MrtaReinsFunction.findNAR(axData[0],axData[15],axData[10],axData[13],axData[4]);
        if(m.equal(axData[0]+""+axData[1]))
        {
          String ePValue = MrtaReinsFunction.getRatio(axData[0],axData[1],axData[10],axData[13],axData[4]);	//---->ratio

          totalLife = M.addnum(totalLife,M.multiply(sumNAR,ePValue,0));
          String ePValue_PsRet = MrtaReinsFunction.getRatio_PsRetLife(axData[0],axData[1],axData[10],axData[13],axData[4]);	//---->ratio
          totalLife_PsRet = M.addnum(totalLife_PsRet, M.multiply(sumNAR,ePValue_PsRet,0));
        }
        else
        {
          totalLife_PsRet = M.addnum(totalLife_PsRet, sumNAR);
        }
      }

      // The retention total goes through roundUp with -5 and is replaced by "100000" when M.cmps
      // puts it below that; the result becomes lifePrevRe. lifeNarPrevReins keeps totalLife, which
      // is not passed through roundUp.
      String roundPrevReRound =  roundUp(totalLife_PsRet,-5);
      System.out.println("prevRe="+roundPrevReRound);
      if(M.cmps(roundPrevReRound,"100000")<0)	//---->baht
      roundPrevReRound = "100000";

      lifePrevRe  = roundPrevReRound;
      lifeNarPrevReins = totalLife;

   }
  }


  /**
   * Prices the life and TPD parts from lifeNarPresReins, using the rates MrtaReinsFunction finds
   * for request indices 0, 11 and 10. The accident part is the M.multiply of accNarPresReins and
   * 0.00075 at 2 places.
   */
  public void setBasicPrem() throws Exception
  {
    String[] axRequest = (String[])vData.elementAt(0);

    String Peprate = MrtaReinsFunction.findPremiumRate(axRequest[0],axRequest[11],axRequest[10]);
    lifeBasicPrem = MrtaReinsFunction.PremiumLife(Peprate,lifeNarPresReins);
    lifeBasicPrem = M.multiply(lifeBasicPrem,"1",2);
    // findExpmRate returns an array, and only element 1 is used as the TPD rate.
    String Ptpdrate = MrtaReinsFunction.findExpmRate(axRequest[0],axRequest[11],axRequest[10])[1];
    tpdBasicPrem = MrtaReinsFunction.PremiumTPD(Ptpdrate,lifeNarPresReins);
    tpdBasicPrem = M.multiply(tpdBasicPrem,"1",2);

    accBasicPrem = M.multiply(accNarPresReins,"0.00075",2);

  }

  /**
   * Must run after setBasicPrem, because extraLifePrem is derived from lifeBasicPrem and request
   * index 22, the same value held in emRate. extraTPDPrem comes from extraLifePrem and 0.105, and
   * the accident extra is always "0.00".
   */
  public void setExtraPrem()throws Exception
  {
    String[] axRequest = (String[])vData.elementAt(0);

    extraLifePrem = MrtaReinsFunction.extraPremiumLife(lifeBasicPrem,axRequest[22]);
    extraLifePrem = M.multiply(extraLifePrem,"1",2);
    extraTPDPrem = M.multiply("0.105",extraLifePrem,2);
    extraAccPrem = "0.00";
  }

  /**
   * Appends to /tmp/Data.txt each input row as '|'-joined fields on its own line, then a "result"
   * line, then the result fields '|'-joined with no closing newline, so the next call's first row
   * continues on that same line. Failures are only printed, so getArray still returns its array.
   */
  public void write(String[] result)
  {
    try{
          FileOutputStream f = new FileOutputStream("/tmp/Data.txt",true);
          for(int i=0;i<vData.size();i++)
          {
            String[] axData = (String[])vData.elementAt(i);
            for(int j=0;j<axData.length;j++)
            {
              f.write((axData[j]+"|").getBytes());
            }
            f.write("\n".getBytes());
          }
          f.write("result\n".getBytes());

          for(int j=0;j<result.length;j++)
              f.write((result[j]+"|").getBytes());

          f.close();

    }catch(Exception e)
    {
      System.out.println("error in write:"+e.getMessage());
    }
  }

 /**
  * Works on pa purely as a string. A zero M.nfdigit count takes the no-dot path below, and any
  * other count takes the dot path.
  */
 public static String roundUp(String pa, int _co)
 {
  int _ndg = M.nfdigit(pa);
 //////////////////////////// case no dot
  if(_ndg==0){
        // Without a dot, a non-negative _co returns pa unchanged, and a negative one inspects the
        // last -_co characters. For example, pa "1234567" with _co -5 gives _st 2 and t "34567".
        // Unless M.itis finds t all '0', the result is M.addnum("12","1") followed by
        // M.clears('0',5).
        if(_co>=0)
          return pa;
        else
          _co = _co * (-1);

          // When pa is no longer than that window, the answer is M.itoc of 10 to the power -_co
          // (100000 for -5). The one exception is an equal-length pa that passes M.itis(pa,'0'),
          // which is returned as is.
          if(pa.length() < _co)
                return M.itoc((int)Math.pow(10,_co));
          else if(pa.length() == _co)
                return M.itis(pa,'0') ? pa : M.itoc((int)Math.pow(10,_co));
          else
          {
            int _st = pa.length() - _co;
            String t = pa.substring(_st,_st+_co);
            if(M.itis(t,'0'))
                return pa;
            else
            {
             return M.addnum(pa.substring(0,_st),"1")+M.clears('0',_co);
            }
          }
   }
   ////////////////////// case dot
   String p=null;
   // Dot path: p is M.undot(pa), and _start, p.length() - _ndg + _co, is the index in p where the
   // inspected tail begins. A negative _co moves it left, and a positive one moves it right.
   p = M.undot(pa);	//--- 2756.2343
   System.out.println("nonDOt.length="+p.length()+"digit="+_ndg+"count="+_co);
   int _start = p.length() - _ndg + _co;//---- use undot string start---->xx.72003
   System.out.println("nonDot="+p+"start="+_start);
   if(_co<=0)
   {
	// If _start falls before the first character, the result is 10 to the power -_co as a
	// BigDecimal built from a double. For whole powers this prints without a fraction, for example
	// "100000" for -5.
	if(_start<0){
		double d = Math.pow(10,_co*(-1));
		BigDecimal bd = new BigDecimal(d);
		return bd.toString();
	}
    // An all-'0' tail per M.itis keeps pa. Otherwise the head p.substring(0,_start) goes to
    // M.addnum with "1", is padded by M.clears back to p's length, and M.endot with _ndg puts the
    // dot back.
    if(M.itis(p.substring(_start),'0'))
        return pa;
    else
    {	
	System.out.println("nonDot="+p+"start="+_start+"digit="+_ndg);
	System.out.println("nonDot.substring(0,_start)="+p.substring(0,_start)+"+"+M.clears('0',p.length()-_start));
      return M.endot(M.addnum(p.substring(0,_start),"1")+M.clears('0',p.length()-_start),_ndg) ;
    }
   }
   else
   {
     // For positive _co, a _start at or past the end of p leaves nothing to inspect, and pa is
     // returned. Otherwise the same tail test and head-plus-one rebuild as the negative case
     // apply.
     if(_start>=p.length())
      return pa;
     else{
	System.out.println("nonDot.sunbstring(start)"+p.substring(_start));
     if(M.itis(p.substring(_start),'0'))  //---- 2756.197
       return pa;
     else
       return M.endot(M.addnum(p.substring(0,_start),"1")+M.clears('0',p.length()-_start),_ndg) ;
	}
   }

 }

}
