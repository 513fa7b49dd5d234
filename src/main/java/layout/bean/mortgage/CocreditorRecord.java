/*
 * Static BeanRecord wrappers for cocreditor rows. getCocreditorBean casts the result to
 * CocreditorBean, which throws ClassCastException on a mismatched type.
 */
package layout.bean.mortgage;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between CocreditorBean and a Record of cocreditor@mortgage.
public class CocreditorRecord {
	public static Record getRecord(CocreditorBean bean) {
		return BeanRecord.toRecord(bean, "cocreditor@mortgage");
	}

	public static CocreditorBean getCocreditorBean(Record record) {
		return (CocreditorBean) BeanRecord.toBean(record, CocreditorBean.class);
	}
}
