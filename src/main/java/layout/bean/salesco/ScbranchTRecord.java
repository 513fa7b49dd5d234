/*
 * Static pair handing conversion to BeanRecord: getRecord passes the layout name, getScbranchTBean
 * passes the bean class and casts the result.
 */
package layout.bean.salesco;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between ScbranchTBean and a Record of scbranchT@salesco.
public class ScbranchTRecord {
	public static Record getRecord(ScbranchTBean bean) {
		return BeanRecord.toRecord(bean, "scbranchT@salesco");
	}

	public static ScbranchTBean getScbranchTBean(Record record) {
		return (ScbranchTBean) BeanRecord.toBean(record, ScbranchTBean.class);
	}
}
