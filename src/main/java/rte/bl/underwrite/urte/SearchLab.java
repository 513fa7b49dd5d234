/*
 * Lists labs as province and lab-name pairs read through SelectRegion_hivlabCunderwrite. searchLab
 * picks its query by which arguments are null: both null walks every province from
 * Province.getProvinceByName, and a lab name alone searches by name. A province alone lists that
 * province's labs, and both together filter those labs by name prefix. A province may be a numeric
 * code or a name, and a name is converted with Province.getProvinceCode. result turns an empty
 * list into an exception carrying UT.DATA_NOT_FOUND.
 */
package rte.bl.underwrite.urte;

import java.util.Vector;

import manit.M;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.internal.SelectRegion_hivlabCunderwrite;

import utility.cfile.XTempList;
import utility.support.Province;

/**
 * Function : ดูชื่อ Lab ในแต่ละจังหวัด
 * Input    : Object input = String[]{province (name or code), labName prefix}
 * Output   : Vector of String[]{province, labName}
 */
public class SearchLab extends MrteUsr {

  public boolean paramOK(Object input) {

    return CheckParam.checkStringArray(input, 2);
  }


  @Override
  public Object result(Object input) throws Exception {

    String[] str = (String[])input;
    Vector lab = searchLab(str[0], str[1]);

    if(lab.isEmpty())
      throw new Exception(UT.DATA_NOT_FOUND);

    return lab;
  }


  public Vector searchLab(String condition, String labName) throws Exception {

    Vector data = new Vector();

    SelectRegion_hivlabCunderwrite region_hivlab = new SelectRegion_hivlabCunderwrite();

    // Runs before the branch below, even when condition is null. A numeric condition is passed as
    // is, and a name is converted to a code first. tmp is read only in the branches where
    // condition is set.
    XTempList tmp = region_hivlab.selectByProvince(condition == null || M.numeric(condition) ? condition : Province.getProvinceCode(condition));

    if(condition == null) {

      if(labName == null) {

        String[] provinces = Province.getProvinceByName();

        for(int i=0; i<provinces.length; i++) {

           // Each province name is converted to its code before selecting, so rows come out
           // grouped by province in the order getProvinceByName returns.
           tmp = region_hivlab.selectByProvince(Province.getProvinceCode(provinces[i]));

           for(boolean more = tmp.first(); more; more = tmp.next())
             data.addElement(new String[]{tmp.get("province"), tmp.get("labName")});
        }
      }

      else {

        // With no province given, the lab name goes straight to selectByLabName and tmp is not
        // used.
        XTempList tmp1 = region_hivlab.selectByLabName(labName);

        for(boolean more = tmp1.first(); more; more = tmp1.next())
          data.addElement(new String[]{tmp1.get("province"), tmp1.get("labName")});
      }
    }

    else {

      if(labName == null) {

        if(!M.numeric(condition)) // Province By Name
          Province.getProvinceCode(condition);

        for(boolean more = tmp.first(); more; more = tmp.next())
          data.addElement(new String[]{tmp.get("province"), tmp.get("labName")});

      }
      else { // Partial
        if(!M.numeric(condition)) // Province By Name
          Province.getProvinceCode(condition);


        for(boolean more = tmp.first(); more; more = tmp.next())
           if(tmp.get("labName").startsWith(labName))
             data.addElement(new String[]{tmp.get("province"), tmp.get("labName")});
      }

    }

    return data;
  }
}
