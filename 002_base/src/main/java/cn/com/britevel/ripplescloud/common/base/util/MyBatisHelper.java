/*
 * Maps an entity's Java property name to its database column using MyBatis-Plus table metadata. It
 * fails through Assert with CommonError.MISSING_VALUE when the class is null, when no TableInfo is
 * registered for it, or when no field has that property.
 */
package cn.com.britevel.ripplescloud.common.base.util;

import cn.com.britevel.ripplescloud.common.base.exception.CommonError;

import com.baomidou.mybatisplus.core.metadata.TableFieldInfo;
import com.baomidou.mybatisplus.core.metadata.TableInfo;
import com.baomidou.mybatisplus.core.toolkit.TableInfoHelper;

public class MyBatisHelper {

    public static String getColumnName(Class clazz, String property) {
        Assert.isNotNull(clazz, CommonError.MISSING_VALUE, "clazz must be not null");
        TableInfo tableInfo = TableInfoHelper.getTableInfo(clazz);
        Assert.isNotNull(tableInfo, CommonError.MISSING_VALUE, "Undiscovered table info . " + clazz.getName());
        // Matching is exact and case-sensitive, and a null property matches nothing. MyBatis-Plus
        // keeps the primary key outside getFieldList, so asking for the id property also ends at
        // the next assertion.
        TableFieldInfo tableFieldInfo = tableInfo.getFieldList().stream().filter(field -> field.getProperty().equals(property)).findFirst().orElse(null);
        Assert.isNotNull(tableFieldInfo, CommonError.MISSING_VALUE, "property not found");
        return tableFieldInfo.getColumn();
    }
}
