// Stand-in for the AWS SDK's region list.
package com.amazonaws.regions;

public enum Regions {
    EU_CENTRAL_1
}
