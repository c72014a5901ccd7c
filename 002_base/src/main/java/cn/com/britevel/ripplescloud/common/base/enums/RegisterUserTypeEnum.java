/*
 * Enumerates the two registration user kinds, each with a numeric code and a display name, and
 * maps a code back to its name or its constant by scanning the values.
 */
package cn.com.britevel.ripplescloud.common.base.enums;

public enum RegisterUserTypeEnum {
    LDAP_USER(1, "LDAP帐号"), OUT_USER(2, "自建 帐号");

    private final int type;
    private final String typeName;

    RegisterUserTypeEnum(int type, String typeName)
    {
        this.type=type;
        this.typeName=typeName;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    /**
     * An unknown code such as 3 returns an empty string, not null.
     */
    public static String getNamebyType(int type){
        for(RegisterUserTypeEnum r : RegisterUserTypeEnum.values()){
            if(r.getType() == type){
                return r.getTypeName();
            }
        }
        return "";
    }

    /**
     * Returns null for an unknown code, so callers must check the result.
     */
    public static RegisterUserTypeEnum getRegisterUserTypeEnumByType(int type) {
        for(RegisterUserTypeEnum r : RegisterUserTypeEnum.values()){
            if(r.getType() == type){
                return r;
            }
        }
        return null;
    }

}
