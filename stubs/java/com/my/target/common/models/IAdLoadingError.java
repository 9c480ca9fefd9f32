// Stand-in for MyTarget's IAdLoadingError: the error of a failed load (never sent by the stand-ins).
package com.my.target.common.models;

public interface IAdLoadingError {
}
