/*
 * Stateless bridge to BeanRecord: getRecord gives it the layout name, getScstructTBean gives it
 * the bean class and casts what comes back.
 */
package layout.bean.salesco;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between ScstructTBean and a Record of scstructT@salesco.
public class ScstructTRecord {
	public static Record getRecord(ScstructTBean bean) {
		return BeanRecord.toRecord(bean, "scstructT@salesco");
	}

	public static ScstructTBean getScstructTBean(Record record) {
		return (ScstructTBean) BeanRecord.toBean(record, ScstructTBean.class);
	}
}
