/*
 * Adds a Feign interceptor so each outgoing call carries the headers of the incoming servlet
 * request plus a dadp_token JWT for the calling user. The token is made only when an ss_token
 * header is present. It is built from the dadp_user_name header, either with user details fetched
 * from the user center or from the name alone. All of this reads request attributes bound to the
 * current thread, so calls made on another thread get neither the copied headers nor dadp_token.
 */
package cn.com.britevel.ripplescloud.common.base.config;

import cn.com.britevel.ripplescloud.common.base.util.JWTTokenUtil;
import cn.com.britevel.ripplescloud.common.base.util.StringUtils;
import cn.com.britevel.ripplescloud.common.base.vo.UserBasicVo;

import feign.RequestInterceptor;
import feign.RequestTemplate;

import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@Configuration
public class FeignConfig {

  @Value("${spring.application.name}")
  String serviceId;
  /**
   * The placeholder default replaces the field initializer, so an unset property leaves the value
   * default, which the interceptor treats as no user center.
   */
  @Value("${service.user-center.url:default}")
  String userUrl = "";
  @Value("${tenant.code:default}")
  String tenant_code;

  @Bean
  public RequestInterceptor requestInterceptor() {
    return new RequestInterceptor() {
      @Override
      public void apply(RequestTemplate requestTemplate) {
        ServletRequestAttributes attributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
        String dadpUserName = "";
        String ssdpToken = "";
        String dadpToken = "";
        String dadpTokenAlias = "";
        // 将接收的请求的headers里面的数据都放到要转发的请求中（content-length、host 除外，它们属于接收的请求）
        if (attributes != null) {
          HttpServletRequest request = attributes.getRequest();
          if (request != null) {
            Enumeration<String> headerNames = request.getHeaderNames();
            if (headerNames != null) {
              while (headerNames.hasMoreElements()) {
                String name = headerNames.nextElement();
                // getHeader returns only the first value, so a repeated header is forwarded with a
                // single value.
                String values = request.getHeader(name);
                // The three special names are matched case-sensitively, unlike the exclusions
                // below.
                if ("ss_token".equals(name)) {
                  ssdpToken = values;
                }

                if ("dadp_user_name".equals(name)) {
                  dadpUserName = values;
                }

                if ("header_alisa".equals(name)) {
                  dadpTokenAlias = values;
                }

                if (!"content-length".equalsIgnoreCase(name) && !"host".equalsIgnoreCase(name)) {
                  requestTemplate.header(name, values);
                }
              }
            }
          }
          // Without ss_token the token stays empty, and dadp_token is still sent with an empty
          // value.
          if (StringUtils.isNotEmpty(ssdpToken)) {
            if (StringUtils.isNotEmpty(userUrl) && !"default".equals(userUrl)) {
              // A new RestTemplate posts the account as a form field and waits for the reply
              // before the Feign call proceeds.
              RestTemplate restTemplate = new RestTemplate();
              MultiValueMap<String, String> postParameters = new LinkedMultiValueMap<>();
              postParameters.add("account", dadpUserName);
              UserBasicVo userVo = restTemplate.postForObject(userUrl, postParameters, UserBasicVo.class);
              // A null reply still yields a token, carrying only the user name.
              if (userVo == null) {
                userVo = new UserBasicVo();
              }
              userVo.setUserName(dadpUserName);
              // The expiry argument is 1000 * 60 * 30 = 1,800,000, computed as a long.
              dadpToken = JWTTokenUtil.createJWTToken(userVo, tenant_code, 1000 * 60 * 30L);
            } else {
              dadpToken = JWTTokenUtil.createJWTToken(dadpUserName);
            }
          }
          // dadp_token 转发
          requestTemplate.header("dadp_token", dadpToken);
          // header_alisa names one more header to carry the same token; an incoming header_alisa
          // of X-Token sends the token as X-Token as well.
          if (StringUtils.isNotEmpty(dadpTokenAlias)) {
            requestTemplate.header(dadpTokenAlias, dadpToken);
          }
        }
      }

      /**
       * 获取当前请求
       *
       * @return HttpServletRequest
       */
      private HttpServletRequest getHttpServletRequest() {
        try {
          return ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getRequest();
        } catch (Exception e) {
          e.printStackTrace();
          return null;
        }
      }

      /**
       * 获取请求Header
       *
       * @param request request
       * @return Map
       */
      private Map<String, String> getHeaders(HttpServletRequest request) {
        Map<String, String> map = new LinkedHashMap<>();
        Enumeration<String> enumeration = request.getHeaderNames();
        while (enumeration.hasMoreElements()) {
          String key = enumeration.nextElement();
          String value = request.getHeader(key);
          map.put(key, value);
        }
        return map;
      }
    };
  }


}
