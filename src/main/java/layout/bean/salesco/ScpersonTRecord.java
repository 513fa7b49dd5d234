/*
 * Delegates both directions to BeanRecord, passing the layout name to build a Record and the bean
 * class to rebuild a ScpersonTBean.
 */
package layout.bean.salesco;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between ScpersonTBean and a Record of scpersonT@salesco.
public class ScpersonTRecord {
	public static Record getRecord(ScpersonTBean bean) {
		return BeanRecord.toRecord(bean, "scpersonT@salesco");
	}

	public static ScpersonTBean getScpersonTBean(Record record) {
		return (ScpersonTBean) BeanRecord.toBean(record, ScpersonTBean.class);
	}
}
