// Stand-in for the Lambda invoker: a proxy whose calls are answered by the stand-in game server for the caller's identity.
package com.amazonaws.mobileconnectors.lambdainvoker;

import android.content.Context;
import android.util.Log;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Regions;
import com.amazonaws.util.StringUtils;

import java.lang.reflect.Proxy;

import standin.GameServer;

public class LambdaInvokerFactory {
    private final CognitoCachingCredentialsProvider credentialsProvider;

    public LambdaInvokerFactory(Context context, Regions region, CognitoCachingCredentialsProvider credentialsProvider) {
        this.credentialsProvider = credentialsProvider;
    }

    @SuppressWarnings("unchecked")
    public <T> T build(Class<T> interfaceClass, LambdaDataBinder binder) {
        return (T) Proxy.newProxyInstance(interfaceClass.getClassLoader(), new Class<?>[]{interfaceClass}, (proxy, method, args) -> {
            LambdaFunction function = method.getAnnotation(LambdaFunction.class);
            if (function == null) return method.invoke(this, args);
            byte[] payload = binder.serialize(args == null ? null : args[0]);
            credentialsProvider.getCredentials();
            Log.d("StandInLambda", function.functionName() + " " + new String(payload, StringUtils.UTF8));
            String answer;
            try {
                // Answers from the in-process GameServer, where the SDK invokes the Lambda
                // function remotely.
                answer = GameServer.invoke(function.functionName(), credentialsProvider.getCachedIdentityId(),
                        new String(payload, StringUtils.UTF8));
            } catch (GameServer.Failure e) {
                // Details are built from the message, not the function's own error payload as in
                // the SDK.
                throw new LambdaFunctionException(e.getMessage(), "{\"errorMessage\":\"" + e.getMessage() + "\"}");
            }
            return binder.deserialize(answer.getBytes(StringUtils.UTF8), method.getReturnType());
        });
    }
}
