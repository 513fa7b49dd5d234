/*
 * Both directions delegate to BeanRecord. getAppdetailBean casts the untyped result, so any other
 * type coming back raises ClassCastException at that cast.
 */
package layout.bean.mortgage;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between AppdetailBean and a Record of appdetail@mortgage.
public class AppdetailRecord {
	public static Record getRecord(AppdetailBean bean) {
		return BeanRecord.toRecord(bean, "appdetail@mortgage");
	}

	public static AppdetailBean getAppdetailBean(Record record) {
		return (AppdetailBean) BeanRecord.toBean(record, AppdetailBean.class);
	}
}
