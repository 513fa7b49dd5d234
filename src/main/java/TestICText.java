/*
 * Runs one IC search from a string array holding user name, password and service type, plus a
 * fourth search value when the type is ic_aids. Failures return status 1, a non-array parameter
 * returns -1, and success returns 0.
 */
import manit.M;
import manit.rte.Result;
import manit.rte.Task;

import rte.bl.underwrite.content.ICFromPakee_V1;

public class TestICText implements Task{

   public Result execute(Object param) {
      String userName, password, serviceType;
      if (!(param instanceof String[]))
          return new Result(M.stou("Parameter must be  Array of String [ 4 ] "),-1);
      String[] paramData = (String[]) param;
      // An array shorter than three elements throws here, before the try, so the error is not
      // turned into a Result.
      userName =  paramData[0];
      password =  paramData[1];
      serviceType =  paramData[2];

      try {
          ICFromPakee_V1 pakee;
          pakee =    new ICFromPakee_V1(userName,password,serviceType);
          if (serviceType.compareTo("ic_aids") == 0) {
              pakee.searchAidsPakee(paramData[3]);
          }else pakee.startSearch();
      } catch (Exception e) {
          return new Result(e.getMessage(),1);
      }
      return  new Result("",0);
   }
   public static void main(String[] args) {
      new TestICText().execute(args);
   }

}
